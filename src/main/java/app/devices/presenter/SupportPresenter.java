/*
 * Drives the support dialog. On attach it caches the agency and tells the view whether email and
 * dial intents can be handled. It also sets a version label and shows the agency row only when
 * there is an agency. sendSupportEmail builds a diagnostic body and passes it, with an optional
 * attachment URI, to the model's uploadImage.
 */
package app.devices.presenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.LogoutHelper;

import java.util.Arrays;
import java.util.Objects;

import app.devicesetup.ui.ImageUploadView;
import app.login.BasePresenter;
import app.ui2.AppInfo;
import app.ui2.ResourceStrings;
import app.ui2.StringUtils;
import app.util.PackageUtils;
import app.views.SupportDialogView;

public class SupportPresenter extends BasePresenter<ImageUploadView, SupportDialogView> {
    public String agency;
    public AppInfo appInfo;
    public ResourceStrings context;
    public LogoutHelper deviceManager;
    public Handler mainHandler;
    public final Logger log = LoggerFactory.getLogger("SupportPresenter");

    public SupportPresenter(AppInfo appInfo, ResourceStrings context, LogoutHelper deviceManager) {
        this.appInfo = appInfo;
        this.context = context;
        this.deviceManager = deviceManager;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAttach() {
        // Cached here so that sendSupportEmail can add it to the body; before onAttach runs it is
        // null and the email shows Unknown.
        this.agency = this.deviceManager.app.agencyName;
        SupportDialogView view = this.view;
        boolean z = false;
        AppInfo appInfo = this.appInfo;
        Objects.requireNonNull(appInfo);
        // A SENDTO intent with a bare mailto: URI asks whether any installed activity can send
        // email; the view gets the yes/no answer.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        view.setEmailIntent(appInfo.hasActivityFor(intent));
        SupportDialogView view2 = this.view;
        AppInfo appInfo2 = this.appInfo;
        Objects.requireNonNull(appInfo2);
        Intent intent2 = new Intent("android.intent.action.DIAL");
        view2.setDialIntent(appInfo2.hasActivityFor(intent2));
        // Joins version name and version code with a dash, e.g. name "2.1" and code 45 give
        // "2.1-45".
        view.setVersionLabel(String.format("%s-%d", this.appInfo.getVersionName(), Integer.valueOf(PackageUtils.getPackageInfo(this.appInfo.context).versionCode)));
        if (!StringUtils.isEmpty(agency)) {
            z = true;
        }
        if (z) {
            view.setAgencyVisible(true);
            view.setAgency(agency);
            return;
        }
        view.setAgencyVisible(false);
    }

    public final void sendSupportEmail(Uri uri) {
        String str = "Unknown";
        // Only a null agency becomes Unknown; an empty agency string stays empty in the body.
        String str2 = "\nAgency: " + (this.agency != null ? this.agency : str);
        // The body lists build manufacturer, model and product, Android release, app version,
        // installation id, then the agency line. Recipient, CC and subject come from string
        // resources.
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n");
        Objects.requireNonNull(this.appInfo);
        sb.append("Smart Device: " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT);
        sb.append("\n");
        Objects.requireNonNull(this.appInfo);
        sb.append("Android Version: " + Build.VERSION.RELEASE);
        sb.append("\nApp Version: ");
        sb.append(this.appInfo.getVersionName());
        sb.append("\nApp Install id: ");
        sb.append(this.appInfo.settings.getInstallationId());
        sb.append("\n");
        sb.append(str2);
        ((ImageUploadView) this.model).uploadImage(this.context.context.getString(R.string.contact_email), Arrays.asList(new String[]{this.context.context.getString(R.string.carbon_copy)}), this.context.context.getString(R.string.contact_us_email_subject), sb.toString(), uri);
    }
}
