/*
 * Letter button view that inflates buttongoiy into itself and shows kiTu; ButtonDapAn.setHienOGoiY
 * calls HienO to bring it back.
 */
package com.solmevan.provincequiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonGoiY extends LinearLayout {
	public Context context;
	public String KiTu;
	public LinearLayout btnNut;

	public ButtonGoiY(Context context, String kiTu) {
		super(context);
		this.KiTu = kiTu;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.buttongoiy, this);
		btnNut = findViewById(R.id.btnNut);
		TextView txt = findViewById(R.id.txtView);
		txt.setText(kiTu);
	}

	/**
	 * GONE hides btnNut and frees its layout space, while the outer view itself stays attached.
	 */
	public void AnO() {
		btnNut.setVisibility(GONE);
	}

	public void HienO() {
		btnNut.setVisibility(VISIBLE);
	}
}
