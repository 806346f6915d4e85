/*
 * Collects a star rating, optional text and tag choices for one order, posts them to the server
 * and returns RESULT_OK to the caller on success. The launching screen passes an order id and an
 * entry mode through start(). In mode 0 initData jumps straight to step two. In mode 1 it shows
 * step one with a link to the order details. In both cases it requests the full tag list. Tags
 * from that reply are kept in allTips and narrowed into filteredTips by the chosen whole-star
 * score. The adapter shows filteredTips, a tag tap toggles the selected flag in place, and submit
 * sends the selected and unselected tag ids as two comma-joined strings.
 */
package com.jallerio.yongcheuser.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EvaluateTipAdapter;
import app.http.callback.HttpClient;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.tavelservice.OrderDetailActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.EvaluateTipBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.params.RatingParams;
import com.jallerio.yongcheuser.bean.result.EvaluateTipResult;
import com.jallerio.yongcheuser.bean.result.SubmitEvaluateResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, EvaluateTipAdapter.EvaluateTipListener {
    RecyclerView tipRecyclerView;
    private LinearLayout step1Container, step2Container;
    private RelativeLayout orderTipContainer, buttonContainer;
    private TextView ratingInstruction;
    private AppCompatRatingBar step1RatingBar,gradeRatingBar;
    private Button submitButton;
    private ImageView closeButton;
    private EditText contentEdit;
    /**
     * Entry mode from the launching screen: 0 opens at step two with five stars, 1 also shows the
     * order link above step one. With -1, neither visibility branch in initData runs.
     */
    private int fromPage = -1;
    /**
     * allTips holds every tag from the server, each carrying its own score. filteredTips is the
     * subset whose score matches the current whole-star rating, and it is the same list handed to
     * the adapter, so adapter positions index into it.
     */
    private List<EvaluateTipBean> allTips, filteredTips;
    private EvaluateTipAdapter tipAdapter;
    private String orderId;

    /**
     * Opens the screen for a result, so the caller sees RESULT_OK after a successful submit. Of
     * the extras put here, only from_page and order_id are read back by this class.
     */
    public static void start(Activity activity, String orderId, String orderNo, String carType, String orderTime,
                             int fromPage, int requestCode) {
        Intent intent = new Intent(activity, EvaluateOrderActivity.class);
        intent.putExtra("from_page", fromPage);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("car_type", carType);
        intent.putExtra("create_date", orderTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // The dialog-style exit animation is applied after super.finish(), and the same pair is
        // used on entry in onCreate.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
    }

    @Override
    protected void initAdapter() {
        tipAdapter = new EvaluateTipAdapter(this);
        tipAdapter.setListener(this);
        // Two tags per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        tipRecyclerView.setLayoutManager(gridManager);
        tipRecyclerView.setAdapter(tipAdapter);
    }

    @Override
    protected void initData() {
        allTips = new ArrayList<>();
        filteredTips = new ArrayList<>();
        // fromPage stays -1 only when there is no bundle at all. The order number, car type and
        // date are not read.
        if (baseBundle != null) {
            fromPage = baseBundle.getInt("from_page");
            orderId = baseBundle.getString("order_id");
        }
        // Mode 0 skips step one entirely. The five-star default and its tags are applied later,
        // once the tag list arrives in onMsgResponse.
        if (fromPage == 0) {
            orderTipContainer.setVisibility(View.GONE);
            if (step1Container != null) {
                step1Container.setVisibility(View.GONE);
            }
            if (step2Container != null) {
                step2Container.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
            }
        } else if (fromPage == 1) {
            orderTipContainer.setVisibility(View.VISIBLE);
        }
        // The tag list request carries only the user id. Its reply reaches onMsgResponse as an
        // EvaluateTipResult.
        CommonParams params = new CommonParams();
        params.userId = BaseApplication.userInfo.id;
        HttpClient.getInstance().postFields(EvaluateOrderActivity.this,
                ApiConstants.CLOUD_BASE_URL + ApiConstants.ORDER_EVALUATE_LIST,
                new EvaluateTipResult(), params, mUserCallBack,null);
    }

    @Override
    protected void initListener() {
        step1RatingBar.setOnRatingBarChangeListener(this);
        gradeRatingBar.setOnRatingBarChangeListener(this);
        submitButton.setOnClickListener(this);
        orderTipContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        initTitle("评价");
        step1Container = findViewById(R.id.ll_evaluate_step1_container);
        step2Container = findViewById(R.id.ll_evaluate_step2_container);
        // Step two, the order link and the submit row start hidden. initData or onRatingChanged
        // reveals them, depending on the entry mode and the first rating.
        step2Container.setVisibility(View.GONE);
        orderTipContainer = findViewById(R.id.rl_order_tip_container);
        orderTipContainer.setVisibility(View.GONE);
        step1RatingBar = findViewById(R.id.arb_grade_step1);
        tipRecyclerView = findViewById(R.id.rv_evaluate_tip);
        closeButton = findViewById(R.id.iv_evaluate_close);
        ratingInstruction = findViewById(R.id.tv_evaluate_rating_instr);
        buttonContainer = findViewById(R.id.rl_button_container);
        buttonContainer.setVisibility(View.GONE);
        contentEdit = findViewById(R.id.tv_evaluate_content);
        gradeRatingBar = findViewById(R.id.arb_grade);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_evaluate_close:
                finish();
                break;
            case R.id.btn_submit:
                String content = contentEdit.getText().toString();
                // Text is required only below four stars. A 3.5 rating with empty text is stopped
                // here, while 4 stars with empty text goes through.
                if (gradeRatingBar.getRating() < 4 && TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(this, "请您填写评价内容");
                    return;
                }
                // Y collects the ids of selected tags and N the ids of the rest, each comma-joined
                // with no leading comma. For example, ids 3, 7 and 9 with only 7 selected give Y =
                // "7" and N = "3,9".
                StringBuilder stringBuilderY = new StringBuilder();
                StringBuilder stringBuilderN = new StringBuilder();
                // filteredTips stays empty until onRatingChanged or the fromPage-0 tip response
                // fills it. Tips for other scores are never sent.
                for (int i = 0; i < filteredTips.size(); i++) {
                    EvaluateTipBean tipBean = filteredTips.get(i);
                    if (tipBean.isSelected()) {
                        if (!TextUtils.isEmpty(stringBuilderY.toString())) {
                            stringBuilderY.append(",");
                            stringBuilderY.append(tipBean.id);
                        } else {
                            stringBuilderY.append(tipBean.id);
                        }
                    } else {
                        if (!TextUtils.isEmpty(stringBuilderN.toString())) {
                            stringBuilderN.append(",");
                            stringBuilderN.append(tipBean.id);
                        } else {
                            stringBuilderN.append(tipBean.id);
                        }
                    }
                }
                RatingParams params = new RatingParams();
                params.userId = BaseApplication.userInfo.id;
                params.orderId = orderId;
                // The score is truncated, so 4.5 stars is sent as 4. It does not drop below 1,
                // because onRatingChanged lifts 0 back to 1.
                params.score = (int) gradeRatingBar.getRating();
                params.nDimension = stringBuilderN.toString();
                params.yDimension = stringBuilderY.toString();
                params.content = content;
                HttpClient.getInstance().postFields(EvaluateOrderActivity.this,
                        ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_SCORE,
                        new SubmitEvaluateResult(), params, mUserCallBack,myProgressDialog);
                break;
            case R.id.rl_order_tip_container:
                // Going to the order details closes this screen without setting a result.
                OrderDetailActivity.launch(this,"my_order", orderId, "", "");
                finish();
                break;
        }
    }

    /**
     * 设置状态栏透明
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        // The enter animation is set ahead of super.onCreate, so the screen opens with the same
        // dialog-style pair that finish uses to close it.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof EvaluateTipResult) {
            EvaluateTipResult result = (EvaluateTipResult) response;
            // Only a "200" result replaces allTips. On any other code the list stays empty as set
            // in initData, so rating changes show no tags.
            if ("200".equals(result.result)) {
                this.allTips = result.data;
                if (fromPage == 0) {
                    // Runs through the base class handler. It seeds step two with five stars and
                    // the tags whose score is 5, but only when step two exists in the layout.
                    getHandler().post(() -> {
                        if (step2Container != null) {
                            gradeRatingBar.setRating(5);
                            filteredTips = new ArrayList<>();
                            for (int i = 0; i < allTips.size(); i++) {
                                EvaluateTipBean tipBean = allTips.get(i);
                                if (tipBean.getScore() == 5) {
                                    filteredTips.add(tipBean);
                                }
                            }
                            if (tipAdapter != null) {
                                tipAdapter.setData(filteredTips);
                            }
                        }
                    });
                }
            }
        } else if (response instanceof SubmitEvaluateResult) {
            SubmitEvaluateResult result = (SubmitEvaluateResult) response;
            // Success shows the server's message and hands RESULT_OK back to the caller of
            // start(). A failed submit leaves the screen open for another try.
            if ("200".equals(result.result)) {
                ToastUtil.showShort(this, result.message);
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Zero is not an accepted score. The bar is pushed back to 1 and this pass stops; the
        // resulting change to 1 then runs through this listener again.
        if (rating == 0) {
            ratingBar.setRating(1);
            return;
        }
        // The step-one bar only forwards its value. Setting the step-two bar reports back to this
        // same listener, which then runs the rest with ratingBar == gradeRatingBar.
        if (ratingBar == step1RatingBar) {
            gradeRatingBar.setRating(rating);
            return;
        }
        // Half stars take the lower case, so 3.5 shows the text for 3.
        switch ((int) rating) {
            case 1:
                ratingInstruction.setText("非常不满意，各方面都很差");
                break;
            case 2:
                ratingInstruction.setText("不满意，多方面比较差");
                break;
            case 3:
                ratingInstruction.setText("一般，还需改善");
                break;
            case 4:
                ratingInstruction.setText("比较满意，还可改善");
                break;
            case 5:
                ratingInstruction.setText("非常满意，无可挑剔");
                break;
        }
        int ratingInt = (int) rating;
        // Rebuilt from allTips on every change. The tag objects are shared with allTips, so a tag
        // picked under one score is still selected if the user comes back to that score.
        filteredTips = new ArrayList<>();
        for (int i = 0; i < allTips.size(); i++) {
            EvaluateTipBean tipBean = allTips.get(i);
            if (tipBean.getScore() == ratingInt) {
                filteredTips.add(tipBean);
            }
        }
        tipAdapter.setData(filteredTips);
        // Any accepted rating moves the screen to step two and hides the order link.
        step1Container.setVisibility(View.GONE);
        step2Container.setVisibility(View.VISIBLE);
        orderTipContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_evaluate_layout);
    }

    @Override
    public void onTipClick(int position) {
        // The position indexes filteredTips, the list last given to the adapter. The flag is
        // flipped on the shared bean and read back when the user submits.
        EvaluateTipBean tipBean = filteredTips.get(position);
        tipBean.setSelected(!tipBean.isSelected());
    }
}
