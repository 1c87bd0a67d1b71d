// Stand-in for ConvenientBanner 2.x (com.bigkoo:convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the data index of a tapped banner page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
