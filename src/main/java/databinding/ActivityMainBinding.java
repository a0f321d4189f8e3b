package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the bottom navigation view and a ViewPager2. It declares no bound variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomNavigationView navigationView;

    public final ViewPager2 pagerView;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView navigationView, ViewPager2 pagerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
        this.pagerView = pagerView;
    }
}
