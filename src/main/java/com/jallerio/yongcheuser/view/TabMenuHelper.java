/*
 * Turns the children of the tab_parent layout into a tab bar where one tab is marked selected at a
 * time. Each child is found by a generated id name, gets this helper as its click listener, and is
 * stored in viewsTab, with its id kept at the same index in tabIds. A click or setCurrentShow
 * marks the chosen tab selected, clears the others and records its id in lastCheckedId. Every
 * click is also passed to the callback with a flag saying whether that tab was already current.
 */
package com.jallerio.yongcheuser.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.jallerio.yongcheuser.R;

import java.util.ArrayList;
import java.util.List;

public class TabMenuHelper implements View.OnClickListener{

    private List<View> viewsTab = new ArrayList<View>();
    private List<Integer> tabIds = new ArrayList<Integer>();
    /**
     * Id of the current tab, compared in onClick to tell a repeat click from a switch.
     */
    private int lastCheckedId;
    private OnCheckedChangeListener listener;
    private int TAB_SIZE ;

    public TabMenuHelper(Activity activity, OnCheckedChangeListener listener) {
        ViewGroup tabParent = activity.findViewById(R.id.tab_parent);
        this.listener=listener;
        Resources r=activity.getResources();
        TAB_SIZE = tabParent.getChildCount();//得到tabParent的所有子View的数目
        // tabs are found by their resource names radio_maintab_0, radio_maintab_1, ...
        for (int i=0; i<TAB_SIZE; i++) {
            String idName="radio_maintab_"+i;
            int id=r.getIdentifier(idName, "id",activity.getPackageName());
            tabIds.add(id);
            View tab=activity.findViewById(id);
            tab.setOnClickListener(this);
            viewsTab.add(tab);
        }
        // Selects the first tab so lastCheckedId holds a real tab id before any click; with no
        // children the range check skips this.
        setCurrentShow(0);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        boolean isSameTab=(lastCheckedId==id);
        if(!isSameTab){
            lastCheckedId=id;
            for(View tab:viewsTab){
                if(tab.getId()==id){
                    tab.setSelected(true);
                }else{
                    tab.setSelected(false);
                }
            }
        }
        if(listener!=null){
            // Called even on a repeat click, with isSameTab true.
            listener.onCheckedChanged(v, isSameTab);
        }
    }

    /**
     * @describe 选择指定序号的tab
     */
    public void setCurrentShow(int index) {

        // Out-of-range indexes such as -1 or TAB_SIZE are ignored and leave the current selection
        // as it was.
        if(index>=0&&index<TAB_SIZE){
            for(View tab:viewsTab){
                tab.setSelected(false);
            }
            lastCheckedId=tabIds.get(index);
            viewsTab.get(index).setSelected(true);
        }
    }

    public interface OnCheckedChangeListener{
        public void onCheckedChanged(View v, boolean isSameTab);
    }
}
