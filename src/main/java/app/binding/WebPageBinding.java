/*
 * Abstract data-binding holder for a page that shows a WebView under an included title-bar layout.
 * The constructor hands the root view to ViewDataBinding and keeps both references.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    @NonNull
    public final IncludeSoundTitleBinding includedBinding;
    @NonNull
    public final WebView webView;

    public WebPageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            IncludeSoundTitleBinding toolbar,
            View top,
            WebView web
    ) {
        super(bindingComponent, root, localFieldCount);
        // The toolbar argument is the nested binding of the included title layout.
        this.includedBinding = toolbar;
        this.webView = web;
    }
}
