/*
 * Recharge screen: the user picks a preset or custom amount and a payment type, confirms in a
 * dialog, and the fragment posts a balancerecharge request with the amount formatted to two
 * decimals. A broadcast receiver for the action "micro_msg_receiver" is registered while the view
 * is built and unregistered in onDestroy. showResultDialog turns a payment result code into a
 * message dialog. amount and payType are the shared state that onCheckedChanged writes and that
 * both the confirmation text and the request read.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BasePayFragment;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值界面.
 */
@SuppressLint("ValidFragment")
public class RechargeFragment extends BasePayFragment
		implements
			View.OnClickListener,
			RadioGroup.OnCheckedChangeListener
{
	TextView amountView;//充值的金额
	private RadioGroup amountGroup;//等同于'充值金额'前面的金额组
	private RadioGroup payGroup;//支付方式组
	private RelativeLayout customAmountLayout;//自定义充值金额的布局
	private EditText customAmountInput;//自定义充值金额
	/**
	 * Starts at 0 and is set by the preset buttons; picking the custom option leaves it unchanged.
	 */
	float amount;//确定充值金额的变量
	int payType = 0; // 支付类型，默认为微信支付
	private RechargeResultReceiver payReceiver;
	private String userId;
	private TextView nameView;//用户名
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflated with no parent, so the root's layout_ attributes are not resolved against
		// container.
		View view = inflater.inflate(R.layout.fragmet_recharge, null);
		this.setupUI(view.findViewById(R.id.title_layout));
		
		userId = MyApplication.getInstance().getHxUsername();
		
		view.findViewById(R.id.tv_recharge).setOnClickListener(this);
		amountGroup = (RadioGroup) view.findViewById(R.id.rg_list1);
		payGroup = (RadioGroup) view.findViewById(R.id.rg_list2);
		customAmountLayout = (RelativeLayout) view.findViewById(R.id.rl_line);
		amountView = (TextView) view.findViewById(R.id.tv_amount);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		
		// 用户名
		String strName = MyApplication.getInstance().getLoginName();
        if(TextUtils.isEmpty(strName))
        	strName = "未获取到用户名";
		nameView.setText(strName);
		
		customAmountInput = (EditText) view.findViewById(R.id.et_contant);
		
		view.findViewById(R.id.btn_return).setOnClickListener(this);
		
		bindListeners();
		
		// Runs after bindListeners so that, when this changes the checked button, onCheckedChanged
		// sets amount to 50 and amountView to "50.00".
		amountGroup.check(R.id.rb_1);
		payGroup.check(R.id.rb_g1);
		payReceiver = new RechargeResultReceiver(this);
		IntentFilter filter = new IntentFilter("micro_msg_receiver");
		// Android 13+ wants the export flag; only this app sends "micro_msg_receiver".
		if (Build.VERSION.SDK_INT >= 33) {
			this.getActivity().registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.getActivity().registerReceiver(payReceiver, filter);
		}
		return view;
	}
	
	@Override
	public void onDestroy()
	{
		// Pairs with the registerReceiver call in onCreateView; the receiver stays registered for
		// the fragment's whole life, past onDestroyView.
		this.getActivity().unregisterReceiver(payReceiver);
		super.onDestroy();
	}
	
	/**
	 * 绑定监听
	 */
	private void bindListeners()
	{
		amountGroup.setOnCheckedChangeListener(this);
		payGroup.setOnCheckedChangeListener(this);
		customAmountInput.addTextChangedListener(new RechargeAmountWatcher(this));
	}
	
	@Override
	public void onCheckedChanged(RadioGroup g, int checkedId)
	{
		switch (g.getId())
		{
		case R.id.rg_list1: // 充值金额
			switch (checkedId)
			{
			case R.id.rb_1:
				amount = 50;
				customAmountLayout.setVisibility(View.GONE);
				break;
			case R.id.rb_2:
				amount = 100;
				customAmountLayout.setVisibility(View.GONE);
				break;
			case R.id.rb_3:
				amount = 200;
				customAmountLayout.setVisibility(View.GONE);
				break;
			case R.id.rb_4:
				// 自定义
				customAmountLayout.setVisibility(View.VISIBLE);
				break;
			}
			// Shown with two decimals, e.g. 100 becomes "100.00"; after rb_4 the previous amount
			// stays on screen until something else changes it.
			amountView.setText(String.format("%.2f", amount));
			break;
		case R.id.rg_list2: // 支付类型
			switch (checkedId)
			{
			case R.id.rb_g1: // 微信
				payType = 0;
				break;
			case R.id.rb_g2: // 支付宝
				payType = 1;
				break;
			}
			break;
		}
	}
	
	/**
	 * 提交充值
	 */
	final void submitRecharge()
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "balancerecharge");
		param.put("userid", userId);
		param.put("type", payType + "");
		// Uses the same two-decimal form as the confirmation text, so the posted string, e.g.
		// "200.00", is exactly what the user confirmed.
		param.put("amount", String.format("%.2f", amount));
		ApiClient.post(param, new RechargeResponseHandler(
				this));
	}
	
	/** onClick 充值按钮 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.tv_recharge:
			// The dialog repeats the current amount and payment choice; payType 0 gets the 微信支付
			// label and any other value gets 支付宝. The listener is handed this fragment.
			ToastUtil.showConfirmDialog(
					getActivity(),
					new StringBuilder().append("您选择的充值金额为：")
							.append(String.format("%.2f", amount))
							.append(";\n支付方式为：")
							.append(payType == 0 ? "微信支付" : "支付宝")
							.toString(), new RechargeConfirmDialogListener(this));
			break;
		case R.id.btn_return: // 返回
			this.getActivity().finish();
			break;
		}
	}
	
	/** 充值结果的弹窗提示 */
	void showResultDialog(int errCode)
	{
		final Dialog dlg = new Dialog(getActivity(), R.style.myDialogTheme);
		View rLayout = View.inflate(getActivity(), R.layout.yuezhifuer, null);
		TextView infoView = (TextView) rLayout.findViewById(R.id.tv_info);
		Button okBtn = (Button) rLayout.findViewById(R.id.btn_ok);
		
		dlg.setContentView(rLayout);
		// Codes other than 0, -1, -2 and 1 leave the layout's own text in the dialog.
		switch (errCode)
		{
		case 0:
			infoView.setText("支付成功！");
			break;
		case -1:
			infoView.setText("支付失败！");
			break;
		case -2:
			infoView.setText("您取消了支付！");
			break;
		case 1:
			infoView.setText("出现未知错误！");
			break;
		}
		
		// The listener is given both the result code and the dialog, since neither is stored in a
		// field.
		okBtn.setOnClickListener(new RechargeDialogClickListener(this, errCode, dlg));
		
		dlg.show();
	}


}
