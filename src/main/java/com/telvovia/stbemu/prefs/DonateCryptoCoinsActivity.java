/*
 * Shows a donation QR image and text chosen by the int extra "name": 1 selects the bitcoin pair
 * and 2 the litecoin pair. With no extras, or any other value, the layout is shown as inflated.
 */
package com.telvovia.stbemu.prefs;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.R;

public class DonateCryptoCoinsActivity extends FragmentActivity {
	ImageView qrView;
	TextView donateText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.donate_bitcoins_fragment);
		qrView = (ImageView) this.findViewById(R.id.donateQrView);
		donateText = (TextView) this.findViewById(R.id.donateText);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when the key is missing, so neither branch runs then.
			int name = extras.getInt("name");
			if (name == 1) {
				qrView.setImageResource(R.drawable.bitcoin_donate);
				donateText.setText(getString(R.string.donate_bitcoins));
			} else if (name == 2) {
				donateText.setText(getString(R.string.donate_litecoins));
				qrView.setImageResource(R.drawable.litecoin_donate);
			}
		}
	}
}
