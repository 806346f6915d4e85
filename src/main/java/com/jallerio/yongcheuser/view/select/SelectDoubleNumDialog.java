/*
 * Shows two independent pickers filled from two separate SelectBean objects, under a title taken
 * from the first bean, with back and confirm buttons that forward to SelectViewListener. Changing
 * one picker never rebuilds the other. Each picker's listener only maps the shown name back to an
 * index in its own bean's first-level list, stores it and reports it. When either list is null,
 * setData must come after setOnSelectDialogListener, since those branches call the listener.
 */
package com.jallerio.yongcheuser.view.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDoubleNumDialog extends LinearLayout {

    PickerView select_pv;
    PickerView select_pv_second;
    ImageView select_back;
    TextView select_title;
    TextView select_sure;
    /**
     * Index of the current entry in each picker; each is reset to 0 whenever its picker is
     * refilled.
     */
    int fistSelect, secondSelect;
    public SelectDoubleNumDialog(Context context) {
        super(context);
        init(context);
    }

    public SelectDoubleNumDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectDoubleNumDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //加载布局,用this绑定
        LayoutInflater.from(context).inflate(
                R.layout.view_select_new, this
        );
        select_back = findViewById(R.id.select_back);
        select_title = findViewById(R.id.select_title);
        select_sure = findViewById(R.id.select_sure);
        //获取控件设置参数
        select_pv = findViewById(R.id.select_pv);
        select_pv_second = findViewById(R.id.select_pv_second);
        setInnerListener();
    }

    SelectViewListener mSelectViewListener;

    public void setOnSelectDialogListener(SelectViewListener selectViewListener){
        this.mSelectViewListener = selectViewListener;
    }

    private void setInnerListener() {
        select_back.setOnClickListener(new MyOnclickListener() {
            @Override
            public void onClick(View v) {
                mSelectViewListener.onBackClick();
            }
        });

        select_sure.setOnClickListener(new MyOnclickListener() {
            @Override
            public void onClick(View v) {
                mSelectViewListener.onSureClick();
            }
        });

        select_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Looks the shown name up in the first bean's first-level list. With duplicate
                // names the last match wins, and -1 is reported when none matches.
                int index = -1;
                for(int i=0; i<selectFirBean.getFistData().size(); i++){
                    if(selectFirBean.getFistData().get(i).getName().equals(text)){
                        index =  i;
                    }
                }
                mSelectViewListener.onItemClick(index);
                fistSelect = index;
            }
        });

        select_pv_second.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                int index = -1;
                // The second picker is searched in selectSecBean rather than in the children of
                // the first choice, because the two lists are independent.
                for(int i=0; i<selectSecBean.getFistData().size(); i++){
                    if(selectSecBean.getFistData().get(i).getName().equals(text)){
                        index =  i;
                    }
                }
                mSelectViewListener.onSecondClick(index);
                secondSelect = index;
            }
        });
    }
    /**
     * Both beans must be set through setData before either picker reports a selection, since the
     * listeners read them.
     */
    SelectBean selectFirBean, selectSecBean;
    public void setData(SelectBean selectFirData, SelectBean selectSecData){
        selectFirBean = selectFirData;
        selectSecBean = selectSecData;
        if(selectFirData.getTitle() != null)
        setTitle(selectFirData.getTitle());
        // Both pickers start at entry 0. Neither non-null fill sends a callback, so the listener
        // hears an index only after the user scrolls or when a list is null.
        setFirstData(selectFirData.getFistData());
        setSecondData(selectSecData.getFistData());
    }

    //设置第一个
    public void setFirstData(final List<SelectFirstBean> firstDatas) {
        //设置显示
        if (firstDatas != null) {
            select_pv.setVisibility(VISIBLE);
            List<String> list=new ArrayList<String>();
            //循环向list中添加数据
            for (SelectFirstBean bean : firstDatas) {
                list.add(bean.getName());
            }
            select_pv.setData(list);
            select_pv.setSelected(0);
            fistSelect = 0;
        } else {
            // A null first list hides both pickers and reports -1 for both, even when the second
            // list is non-null. setData then calls setSecondData, which shows the second picker
            // again.
            select_pv.setVisibility(GONE);
            select_pv_second.setVisibility(GONE);
            mSelectViewListener.onItemClick(-1);
            mSelectViewListener.onSecondClick(-1);
        }
    }

    //设置第二个
    public void setSecondData(List<SelectFirstBean> secondDatas) {
        //设置显示
        if (secondDatas != null) {
            select_pv_second.setVisibility(VISIBLE);
            List<String> list=new ArrayList<String>();
            //循环向list中添加数据
            for (SelectFirstBean bean : secondDatas) {
                list.add(bean.getName());
            }
            select_pv_second.setData(list);
            select_pv_second.setSelected(0);
            secondSelect = 0;
        } else {
            select_pv_second.setVisibility(GONE);
            mSelectViewListener.onSecondClick(-1);
        }

    }

    //设置标题
    public void setTitle(String title){
        select_title.setText(title);
    }

    /**
     * onSecondClick reports an index into the second bean's first-level list, not into the
     * children of the first picker's entry.
     */
    public interface SelectViewListener {
        void onSureClick();
        void onBackClick();
        void onItemClick(int position);
        void onSecondClick(int position);
    }
}
