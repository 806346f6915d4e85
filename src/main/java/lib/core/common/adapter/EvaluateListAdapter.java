package lib.core.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jallerio.yongcheuser.utils.MessageStatueUtils;

import app.core.support.adapter.ApplyListAdapter;

/**
 * Adapter for the user's evaluation list (我的评价): the rows of the return-car list, with the
 * order status as the evaluation detail shows it. A tap reports the row's position.
 */
public class EvaluateListAdapter extends ApplyListAdapter {

    public EvaluateListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void setStatue(TextView statueText, String state) {
        MessageStatueUtils.setAllStatue(context, statueText, state);
    }
}
