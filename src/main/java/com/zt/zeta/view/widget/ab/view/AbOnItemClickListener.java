package com.zt.zeta.view.widget.ab.view;

/**
 * Reports the index of a tapped slide.
 */
public interface AbOnItemClickListener {
    void onClick(int position);
}
