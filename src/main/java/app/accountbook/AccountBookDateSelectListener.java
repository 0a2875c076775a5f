/*
 * Receives the year and month chosen in the date picker, stores them on the account-book fragment
 * and shows the title on its date button. It then queues a reload of both statistics and records
 * for that month on the UI thread.
 */
package app.accountbook;

import app.widget.dialog.DatePickerDialog;

public class AccountBookDateSelectListener implements DatePickerDialog.DateSelectListener {

	public final AccountBookFragment fragment;

	public AccountBookDateSelectListener(AccountBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(int year, int month, String title) {
		fragment.year = year;
		fragment.month = month;
		fragment.dateButton.setText(title);
		fragment.getActivity().runOnUiThread(new AccountBookRefreshRunnable(this));
	}

}
