/*
 * Runs on the UI thread after a new month is picked, reloading that month's statistics and
 * restarting its record list from the first page.
 */
package app.accountbook;

public class AccountBookRefreshRunnable implements Runnable {

	public final AccountBookDateSelectListener callback;

	public AccountBookRefreshRunnable(AccountBookDateSelectListener callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		AccountBookFragment.reloadStatics(callback.fragment);
		AccountBookFragment.reloadAccounts(callback.fragment, true);
	}

}
