/*
 * Decides on each attach whether login can go ahead: when the NFC manager holds an adapter it logs
 * the device out through the helper, otherwise it hands the screen a one-button warning dialog.
 * BasePresenter calls onAttach from both attachView and start, so this check reruns on every
 * attach.
 */
package app.login;

import app.devicesetup.ui.LoginView;
import app.ui2.ConfirmDialogConfig;
import app.ui2.ResourceStrings;
import base.BaseView;

import com.ixlevik.axon.devicemanager.LogoutHelper;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPresenter extends BasePresenter<LoginView, BaseView> {
	public Logger logger = LoggerFactory.getLogger("LoginPresenter");

	public LogoutHelper deviceManager;
	public NfcManager nfcAdapter;
	public ResourceStrings contextHolder;

	public LoginPresenter(LogoutHelper deviceManager, NfcManager nfcAdapter, ResourceStrings contextHolder) {
		this.deviceManager = deviceManager;
		this.nfcAdapter = nfcAdapter;
		this.contextHolder = contextHolder;
	}

	@Override
	public void onAttach() {
		// NFC support is judged only by whether the manager's inner adapter field is non-null.
		boolean hasNfc = nfcAdapter.nfcAdapter != null;
		if (hasNfc) {
			deviceManager.logout();
		} else {
			logger.warn("nfc not supported by device");
			ConfirmDialogConfig.ConfigBuilder confirmNfcConfig = new ConfirmDialogConfig.ConfigBuilder();
			confirmNfcConfig.title = contextHolder.context.getString(R.string.nfc_unsupported_title);
			confirmNfcConfig.message = contextHolder.context.getString(R.string.nfc_unsupported);
			confirmNfcConfig.buttonText = contextHolder.context.getString(R.string.ok);
			confirmNfcConfig.callback = new ConfirmDialogConfig.ConfirmCallback() {
						@Override
						public void onConfirm() {
							// Runs only when the user presses the dialog button, and reads the
							// model at that moment rather than when the dialog is built.
							model.detachView();
						}
					};
			ConfirmDialogConfig okConfig = confirmNfcConfig.build();
			model.setListener(okConfig);
		}
	}
}
