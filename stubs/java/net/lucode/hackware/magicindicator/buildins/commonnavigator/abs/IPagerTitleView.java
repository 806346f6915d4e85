// Stand-in for the MagicIndicator library's IPagerTitleView: a title view (an android View) that
// is told when its page becomes selected or stops being selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
