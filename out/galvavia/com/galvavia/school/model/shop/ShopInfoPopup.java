/*
 * Shows a full-screen purchase sheet for one points-priced product, letting the user pick a
 * quantity and start an exchange. The constructor fills the views from the ProductBean once. After
 * that, every quantity tap recomputes the total as unit points times num and calls changeBtn,
 * which enables the exchange button only while the user's balance covers that total. Pressing
 * exchange writes num and the total back into the same bean, dismisses the popup, and from the
 * dismiss listener opens ProductOrderActivity with the bean in a Bundle under "productInfo".
 */
package com.galvavia.school.model.shop;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.galvavia.school.R;
import com.galvavia.school.base.App;
import com.galvavia.school.model.shop.bean.ProductBean;
import com.galvavia.school.model.shop.ui.ProductOrderActivity;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.SpannableStringUtils;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

public class ShopInfoPopup extends BasePopupWindow implements View.OnClickListener{

    /**
     * Product being shown. Its num and totalIntegral are overwritten on exchange, and since this
     * is the caller's reference, the caller sees those changes too.
     */
    private ProductBean pb;

    /**
     * Activity passed to the constructor, used as the starting point when navigating to the order
     * screen.
     */
    private Activity me;

    private TextView mTvIntegral;

    private TextView mTvOrgPrice;

    private TextView mTvValue;

    private TextView mTvLabel;

    private TextView mTvPayType;

    private TextView mTvNum;

    private ImageView mIvIcon;

    private SuperButton mBtn;

    /**
     * User's points balance read from the bean; changeBtn compares it against totalIntegral.
     */
    private BigDecimal myIntegral;

    /**
     * Unit points multiplied by num; for the starting quantity of 1 it equals the unit price.
     */
    private BigDecimal totalIntegral;

    /**
     * Has no initializer, so a value assigned by onCreateContentView while super() runs is kept.
     * num, by contrast, only becomes 1 after super() returns.
     */
    private View popupView;
    private int num = 1;

    /**
     * Truncated int copy of totalIntegral, shown in mTvPayType and stored in the bean on exchange.
     */
    private int integral;

    public ShopInfoPopup(Activity context, ProductBean pb) {
        super(context);

        // If no content view was created during super(), the constructor returns early, leaving pb
        // and every view field null.
        if(popupView==null){
            return;
        }

        this.pb = pb;
        this.me = context;

        setPopupWindowFullScreen(true);

        popupView.findViewById(R.id.tv_subtraction).setOnClickListener(this);
        popupView.findViewById(R.id.tv_add).setOnClickListener(this);
        popupView.findViewById(R.id.iv_close).setOnClickListener(this);

        mTvIntegral = popupView.findViewById(R.id.tv_integral);
        mTvOrgPrice = popupView.findViewById(R.id.tv_org_price);
        mTvValue = popupView.findViewById(R.id.tv_values);
        mTvLabel = popupView.findViewById(R.id.tv_label);
        mTvPayType = popupView.findViewById(R.id.tv_pay_type);
        mTvNum = popupView.findViewById(R.id.tv_num);
        mIvIcon = popupView.findViewById(R.id.iv_icon);
        mBtn = popupView.findViewById(R.id.btn_exchange);
        mBtn.setOnClickListener(this);

        myIntegral = pb.getMyIntegral();

        Glide.with(context)
                .load(pb.getImgSrc())
                .placeholder(R.mipmap.load_icon)
                .error(R.mipmap.load_icon)
                .centerCrop()
                .into(mIvIcon);
        // Unit points are drawn in the main color at 1.5 times normal size, followed by the points
        // suffix in the default style.
        mTvIntegral.setText(SpannableStringUtils.getBuilder(pb.getIntegral().toString()).setForegroundColor(App.getAppContext().getResources().getColor(R.color.main_color)).setProportion(1.5f).append(" 积分").create());
        mTvOrgPrice.setText(pb.getOrgPrice());
        mTvLabel.setText(pb.getLabel());

        mTvValue.setText(pb.getValue());

        totalIntegral = pb.getIntegral();
        // intValue drops any fraction, so 99.5 becomes 99.
        integral = totalIntegral.intValue();

        mTvPayType.setText(integral+"积分");
        mTvNum.setText(""+num);

        // Sets the button state for the starting quantity of 1 before the popup is shown.
        changeBtn();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Translates the animated view from an offset ratio of 1 to 0 over 500 ms; the dismiss
        // animation runs the same values in reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_info, null);
        return popupView;
    }

    @Override
    public View onCreateAnimateView() {
        // Only the popup_anima child is animated, not the whole content view.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        return super.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_subtraction:
                // Quantity never drops below 1; at 1 the label is simply redrawn with the same
                // value.
                if(num==1){
                    mTvNum.setText(""+num);
                }else {
                    num--;
                    mTvNum.setText(""+num);
                }
                // The total is rebuilt from the unit price each time rather than adjusted, so a
                // unit of 150 with num 3 gives 450.
                totalIntegral = pb.getIntegral().multiply(new BigDecimal(Integer.toString(num)));
                integral = totalIntegral.intValue();
                mTvPayType.setText(integral+"积分");
                changeBtn();
                break;
            case R.id.tv_add:
                // num has no upper bound here; changeBtn disables the button once the total
                // exceeds the balance.
                num++;
                mTvNum.setText(""+num);

                totalIntegral = pb.getIntegral().multiply(new BigDecimal(Integer.toString(num)));
                integral = totalIntegral.intValue();
                mTvPayType.setText(integral+"积分");
                changeBtn();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_exchange:
                Bundle bundle = new Bundle();
                // The chosen quantity and truncated total are written into the bean before it is
                // serialized into the bundle.
                pb.setNum(num);
                pb.setTotalIntegral(integral);
                bundle.putSerializable("productInfo",pb);
                dismiss();
                // Navigation runs from the dismiss listener, so the order screen opens as the
                // popup closes; the listener captures the bundle built above.
                setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ActivityUtil.goForward(me, ProductOrderActivity.class,bundle,false);
                    }
                });

                break;
        }
    }


    /**
     * Uses compareTo, so scale differences count as equal (450 and 450.00 match). A sufficient
     * balance gives white text on a green gradient and an enabled button. Otherwise the button
     * turns flat gray with the common text color and is disabled. For example, a balance of 400
     * against a total of 450 gives the disabled state.
     */
    private void changeBtn(){
        if(myIntegral.compareTo(totalIntegral)>=0){
            mBtn.setText("立即兑换");
            mBtn.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            mBtn.setShapeGradientEndColor(Color.parseColor("#13edb6"));
            mBtn.setShapeGradientStartColor(Color.parseColor("#00cc99"));
            mBtn.setShapeGradientOrientation(0);
            mBtn.setUseShape();
            mBtn.setEnabled(true);
        }else {
            mBtn.setText("积分不够");
            mBtn.setTextColor(App.getAppContext().getResources().getColor(R.color.common_color2));
            mBtn.setShapeGradientEndColor(App.getAppContext().getResources().getColor(R.color.gray_cc));
            mBtn.setShapeGradientStartColor(App.getAppContext().getResources().getColor(R.color.gray_cc));
            mBtn.setShapeGradientOrientation(0);
            mBtn.setUseShape();
            mBtn.setEnabled(false);
        }
    }
}
