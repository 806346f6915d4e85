// Stand-in for the MagicIndicator library's IPagerIndicator: an indicator (an android View laid
// over the titles) that is told which title is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onTitleSelected(int index, View titleView);
}
