/*
 * Shows a three-level cascading picker inside a layout inflated from view_select, with a title,
 * back and confirm buttons, and an optional manual number field. setData stores a SelectBean tree
 * and fills the first picker. Each fill selects entry 0 and rebuilds the level below from that
 * entry's children. When the user scrolls a picker, its listener turns the shown name back into an
 * index, records it in fistSelect, secondSelect or thirdSelect, reports it through
 * SelectViewListener and rebuilds the lower levels. The input mode and the typed number are
 * exposed through getSelType and getNum for the caller.
 */
package com.jallerio.yongcheuser.view.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.bean.select.SelectSecondBean;
import com.jallerio.yongcheuser.bean.select.SelectThirdBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends LinearLayout {

    PickerView select_pv;
    PickerView select_pv_second;
    PickerView select_pv_third;
    ImageView select_back;
    TextView select_title;
    TextView select_sure;
    EditText et_other_nb;
    /**
     * Index last recorded for each level. The second and third listeners walk selectBean through
     * these, so they must point at the entries whose children the lower pickers currently show.
     */
    int fistSelect, secondSelect, thirdSelect;
    /**
     * 0 while in picker mode and 1 once the "other" option has been tapped; nothing here sets it
     * back to 0.
     */
    private int selType;
    LinearLayout rl_by_car_container;
    LinearLayout ll_pv_container;

    TextView select_other;

    public SelectDialog(Context context) {
        super(context);
        init(context);
    }

    public SelectDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The number field, the by-car container and the "other" option start hidden. setInputType
     * reveals the option, and tapping that option shows the container and the number field.
     */
    private void init(Context context) {
        //加载布局,用this绑定
        LayoutInflater.from(context).inflate(
                R.layout.view_select, this
        );
        select_back = findViewById(R.id.select_back);
        et_other_nb = findViewById(R.id.et_other_nb);
        et_other_nb.setVisibility(GONE);
        rl_by_car_container = findViewById(R.id.rl_by_car_container);
        rl_by_car_container.setVisibility(GONE);
        ll_pv_container = findViewById(R.id.ll_pv_container);
        select_title = findViewById(R.id.select_title);
        select_sure = findViewById(R.id.select_sure);
        select_other = findViewById(R.id.tv_other);
        select_other.setVisibility(GONE);
        //获取控件设置参数
        select_pv = findViewById(R.id.select_pv);
        select_pv_second = findViewById(R.id.select_pv_second);
        select_pv_third = findViewById(R.id.select_pv_third);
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
                // Scans the first-level names for the shown text. The loop does not break, so the
                // last match wins: with "A" at positions 1 and 4, index becomes 4. It stays -1
                // when no name matches.
                int index = -1;
                for(int i=0; i<selectBean.getFistData().size(); i++){
                    if(selectBean.getFistData().get(i).getName().equals(text)){
                        index =  i;
                    }
                }
                // The listener hears the new index before the lower levels are rebuilt. That
                // rebuild resets the second and third pickers to entry 0 and reports 0 for them.
                mSelectViewListener.onItemClick(index);
                fistSelect = index;
                setSecondData(selectBean.getFistData().get(fistSelect).getSecondData());
            }
        });

        select_pv_second.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                int index = -1;
                // Searches only the children of the entry chosen at level one, so fistSelect must
                // match the list the second picker was built from.
                for(int i=0; i<selectBean.getFistData().get(fistSelect).getSecondData().size(); i++){
                    if(selectBean.getFistData().get(fistSelect).getSecondData().get(i).getName().equals(text)){
                        index =  i;
                    }
                }
                mSelectViewListener.onSecondClick(index);
                secondSelect = index;
                // Rebuilds the third picker from the newly chosen second-level entry, which puts
                // it back on entry 0 and reports 0.
                setThirdData(selectBean.getFistData().get(fistSelect).getSecondData().get(secondSelect).getThirdData());
            }
        });

        select_pv_third.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                int index = -1;
                // Resolves the name within the third-level list reached through both stored
                // indices, so both must still describe the shown lists.
                for(int i=0; i<selectBean.getFistData().get(fistSelect).getSecondData().get(secondSelect).getThirdData().size(); i++){
                    if(selectBean.getFistData().get(fistSelect).getSecondData().get(secondSelect).getThirdData().get(i).getName().equals(text)){
                        index =  i;
                    }
                }
                mSelectViewListener.onThirdClick(index);
                thirdSelect = index;
            }
        });
        select_other.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from picker mode to manual entry by hiding the picker area and showing
                // the by-car container with its number field.
                selType = 1;
                //显示或隐藏控件
                if (null != ll_pv_container)
                ll_pv_container.setVisibility(View.GONE);
                if (null  != rl_by_car_container)
                rl_by_car_container.setVisibility(View.VISIBLE);
                if (null != et_other_nb)
                et_other_nb.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Parses the manual number field. "12" yields 12, while empty or non-numeric text such as ""
     * or "3a" lands in the catch and yields 0. A value outside int range also throws
     * NumberFormatException and gives 0.
     */
    public int getNum() {
        int nb = 0;
        if (et_other_nb != null) {
            try {
                nb = Integer.parseInt(et_other_nb.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return nb;
    }

    /**
     * The picker listeners read this tree, so setData must have set it before any picker reports a
     * selection.
     */
    SelectBean selectBean;
    /**
     * Register a listener before calling this, because the paths below call it without a null
     * check.
     */
    public void setData(SelectBean selectData){
        selectBean = selectData;
        if(selectData.getTitle() != null)
        setTitle(selectData.getTitle());
        setFirstData(selectData.getFistData());
    }

    //设置第一个
    public void setFirstData(List<SelectFirstBean> firstDatas) {
        //设置显示
        if (firstDatas != null) {
            select_pv.setVisibility(VISIBLE);
        List<String> list=new ArrayList<>();
        //循环向list中添加数据
            for (SelectFirstBean bean : firstDatas) {
                list.add(bean.getName());
            }
            select_pv.setData(list);
            // The first picker is put on entry 0, but no onItemClick(0) is sent here. The listener
            // hears only 0 for the lower levels, through setSecondData.
            select_pv.setSelected(0);
            fistSelect = 0;
            // A non-null list needs at least one entry, since entry 0's children are read here.
            // setSecondData already fills the third picker, so the call below fills it again from
            // the same list and sends onThirdClick(0) a second time.
            setSecondData(firstDatas.get(0).getSecondData());
            if(firstDatas.get(0).getSecondData() != null)
            setThirdData(firstDatas.get(0).getSecondData().get(0).getThirdData());
        } else {
            // With no first level, all three pickers are hidden and -1 is reported for each level.
            select_pv.setVisibility(GONE);
            select_pv_second.setVisibility(GONE);
            select_pv_third.setVisibility(GONE);
            mSelectViewListener.onItemClick(-1);
            mSelectViewListener.onSecondClick(-1);
            mSelectViewListener.onThirdClick(-1);
        }
    }

    /**
     * Only reveals the "other" option; manual entry starts when the user taps it.
     */
    public void setInputType() {
        //显示其他选项
        if (null != select_other)
        select_other.setVisibility(VISIBLE);
    }

    //设置第二个
    public void setSecondData(List<SelectSecondBean> secondDatas) {
        //设置显示
        if (secondDatas != null) {
            select_pv_second.setVisibility(VISIBLE);
        List<String> list=new ArrayList<>();
        //循环向list中添加数据
            for (SelectSecondBean bean : secondDatas) {
                list.add(bean.getName());
            }
            select_pv_second.setData(list);
            // Every rebuild resets this level to entry 0 and tells the listener 0. The third
            // picker is then rebuilt from entry 0's children, so a non-null list needs at least
            // one entry.
            select_pv_second.setSelected(0);
            secondSelect = 0;
            mSelectViewListener.onSecondClick(0);
            setThirdData(secondDatas.get(0).getThirdData());
        } else {
            // A missing second level hides both lower pickers and reports -1 for each.
            select_pv_second.setVisibility(GONE);
            select_pv_third.setVisibility(GONE);
            mSelectViewListener.onSecondClick(-1);
            mSelectViewListener.onThirdClick(-1);
        }
    }

    //设置第三个
    public void setThirdData(List<SelectThirdBean> thirdDatas){
        //设置显示
        if (thirdDatas != null){
            select_pv_third.setVisibility(VISIBLE);
            List<String> list=new ArrayList<>();
            //循环向list中添加数据
            for (SelectThirdBean bean : thirdDatas) {
                list.add(bean.getName());
            }
            select_pv_third.setData(list);
            // Every rebuild resets the third level to entry 0 and reports 0.
            select_pv_third.setSelected(0);
            thirdSelect = 0;
            mSelectViewListener.onThirdClick(0);
        }else {
            select_pv_third.setVisibility(GONE);
            mSelectViewListener.onThirdClick(-1);
        }
    }

    //设置标题
    public void setTitle(String title){
        select_title.setText(title);
    }

    public int getSelType() {
        return selType;
    }

    /**
     * Each position is an index into the list currently shown at that level, or -1 when that level
     * is hidden or the shown name matched no entry.
     */
    public interface SelectViewListener {
        void onSureClick();
        void onBackClick();
        void onItemClick(int position);
        void onSecondClick(int position);
        void onThirdClick(int position);
    }

}
