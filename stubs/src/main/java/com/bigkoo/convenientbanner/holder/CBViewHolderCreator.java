// Stand-in for ConvenientBanner 2.x (com.bigkoo:convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the holder of each banner page from a view inflated from {@link #getLayoutId()}.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
