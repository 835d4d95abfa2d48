/*
 * Opens the wallet from the mine tab and waits for its two record rows and its balance. It then
 * switches the radio to bills and checks the single bill row's signed amount.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.TreasureActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The wallet's balance, records and bills, paged. */
public class WalletTest extends MineTestBase {

	@Test
	public void showsTheBalanceAndBothLists() throws Exception {
		signIn("3", 3, 1);
		openMine();
		final TreasureActivity wallet = tap(R.id.treasure, TreasureActivity.class);
		ListView records = (ListView) wallet.findViewById(R.id.treasure_records);
		waitForCount(records, 2);
		// The balance text is polled on its own, since loaded records do not show that the balance
		// is in place.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "128.50".equals(text(wallet, R.id.treasure_balance));
			}
		});
		assertEquals("支付宝充值", ((TextView) row(records, 0).findViewById(R.id.tv_title)).getText().toString());
		((RadioButton) wallet.findViewById(R.id.radio_bill)).setChecked(true);
		ListView bills = (ListView) wallet.findViewById(R.id.treasure_bills);
		waitForCount(bills, 1);
		assertEquals("-21.50", ((TextView) row(bills, 0).findViewById(R.id.tv_amount)).getText().toString());
	}
}
