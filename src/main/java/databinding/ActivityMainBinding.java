/*
 * Abstract binding base for the main screen. It holds the bottom navigation view and a ViewPager2
 * as final fields, which the subclass constructor sets once.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the bottom navigation view and a ViewPager2. It declares no bound variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomNavigationView navMain;

    public final ViewPager2 vpMain;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView navMain, ViewPager2 vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navMain = navMain;
        this.vpMain = vpMain;
    }
}
