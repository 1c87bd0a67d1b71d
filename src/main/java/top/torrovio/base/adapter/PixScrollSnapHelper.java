package top.torrovio.base.adapter;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Settles a horizontal list with one item centred after each scroll or fling.
 */
public class PixScrollSnapHelper extends LinearSnapHelper {
}
