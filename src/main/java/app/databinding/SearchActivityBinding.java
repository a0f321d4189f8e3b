/*
 * Abstract binding for the search page that stores five views as public final fields and declares
 * no bound variables or setters. Callers drive the hot list and the results through rvHot, rvMusic
 * and srlRecords.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import databinding.IncludedHeaderBinding;

/**
 * Search page: back icon, the search bar include, the hot list and the result list in a refresh layout.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * A nested IncludedHeaderBinding, so the search input is reached through that binding's own
   * fields rather than directly from here.
   */
  @NonNull
  public final IncludedHeaderBinding searchBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecords;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMusic;

  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, IncludedHeaderBinding searchBar, androidx.recyclerview.widget.RecyclerView rvHot, com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecords, androidx.recyclerview.widget.RecyclerView rvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.searchBar = searchBar;
    this.rvHot = rvHot;
    this.srlRecords = srlRecords;
    this.rvMusic = rvMusic;
  }
}
