/*
 * Answer slot view that inflates buttondapan into itself and keeps KiTu in step with the shown
 * text; it is filled either from a ButtonGoiY or from its own GoiY letter.
 */
package com.solmevan.provincequiz;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonDapAn extends LinearLayout {
	public TextView txt;
	public String KiTu;
	public ButtonGoiY btnGoiY;
	public String GoiY;

	public ButtonDapAn(Context context, String kiTu, String goiY) {
		super(context);
		this.KiTu = kiTu;
		GoiY = goiY;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.buttondapan, this);
		txt = findViewById(R.id.txtView);
		txt.setText(kiTu);
	}

	public void setDapAn(ButtonGoiY btn) {
		this.KiTu = btn.KiTu;
		btnGoiY = btn;
		txt.setText(btn.KiTu);
		txt.setTextColor(Color.GREEN);
	}

	public void SetGoiY() {
		txt.setText(GoiY);
		KiTu = GoiY;
		txt.setTextColor(Color.RED);
	}

	public String GetText() {
		return txt.getText().toString();
	}

	/**
	 * A slot set only by the constructor or SetGoiY has no btnGoiY, so this call leaves it
	 * unchanged.
	 */
	public void setHienOGoiY() {
		if (this.btnGoiY != null) {
			this.btnGoiY.HienO();
			this.KiTu = "";
			this.txt.setText("");
			this.btnGoiY = null;
		}
	}
}
