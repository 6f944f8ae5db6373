/*
 * Support contact screen with email, phone and web buttons, an app version label and an optional
 * agency row. onCreate sets the injected SupportPresenter's model and view to this activity, then
 * setPresenter sets up the toolbar and click listeners and records the screen view before start.
 * The email button zips the three most recent log files on a background thread through
 * TaskRunnable, or asks the presenter for an email with no attachment when there are no logs. The
 * phone and web buttons go through the presenter's model, which is this activity, to
 * showUploadError and showImage.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.anim.ActivityTransition;
import app.devicesetup.ui.ImageUploadView;
import app.devices.presenter.SupportPresenter;
import app.login.BasePresenter;
import app.logging.LogFileFilter;
import app.logging.LogFileManager;
import app.settings.SetupActivity;
import app.settings.TaskRunnable;
import app.views.SupportDialogView;
import app.widgets.NavBar;

import com.ixlevik.axon.devicemanager.R;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SupportActivity extends SetupActivity implements ImageUploadView, SupportDialogView, View.OnClickListener, NavBar.NavBarListener {

    @Inject
    public SupportPresenter supportPresenter;

    @Override
    public void showImage(String url) {
        // Opens the given URL in whatever app handles ACTION_VIEW; the web address button uses
        // this.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void setPresenter(BasePresenter p) {
        SupportPresenter presenter = (SupportPresenter) p;

        this.viewHelper.setTitleRes(R.string.settings_screen_support_title);
        this.viewHelper.setIconRes(R.drawable.ic_back);
        this.viewHelper.listener = this;
        findViewById(R.id.ContactEmailButton).setOnClickListener(this);
        findViewById(R.id.ContactPhoneButton).setOnClickListener(this);
        findViewById(R.id.ContactWebAddressButton).setOnClickListener(this);

        this.viewModelFactory.tracker.trackScreen("Support");
    }

    @Override
    public void showUploadError(String contact_phone) {
        // ACTION_DIAL only fills in the number in the dialer and places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contact_phone));
        startActivity(intent);
    }

    @Override
    public void setDialIntent(boolean enable) {
        findViewById(R.id.ContactPhoneButton).setEnabled(enable);
    }

    @Override
    public void setVersionLabel(String version) {
        ((TextView)findViewById(R.id.AppVersion)).setText(version);
    }

    @Override
    public void setEmailIntent(boolean enable) {
        findViewById(R.id.ContactEmailButton).setEnabled(enable);
    }

    @Override
    public void uploadImage(String recipient, List<String> cc_recipient, String subject, String bodyText, final Uri attachedUri) {
        // The recipient lists are passed as arrays, as the email extras require. The read grant
        // lets the receiving app open the attachment URI, which is added only when one is given.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        emailIntent.putExtra(Intent.EXTRA_CC, cc_recipient.toArray(new String[0]));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        emailIntent.setType("plain/text");
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (attachedUri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, attachedUri);
        }
        startActivity(emailIntent);
    }

    @Override
    public void unbind() {

    }

    @Override
    public void setAgencyVisible(boolean visible) {
        findViewById(R.id.AgencyRow).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAgency(String agencyName) {
        ((TextView)findViewById(R.id.AgencyName)).setText(agencyName);
    }

    @Override
    public void onClick(View view) {

        switch(view.getId())
        {
            case R.id.ContactEmailButton:
            {
                // attach the three most recent log files, zipped, if there are any
                File logDir = new File(supportPresenter.context.context.getExternalCacheDir(), "logs");
                // listFiles returns null if the directory is missing or cannot be read. That case
                // is treated as no logs. Uploaded and current log files count too.
                File[] logFiles = logDir.listFiles(new LogFileFilter(null, true));
                if (logFiles == null) {
                    // Example: with 5 logs, after sorting, subList(2, 5) keeps the last three,
                    // which are the most recent by the comment above; with 2 logs both are kept.
                    logFiles = new File[0];
                }
                Arrays.sort(logFiles, new LogFileManager.ModifiedTimeComparator());
                List<File> logFileList = Arrays.asList(logFiles);
                File[] recentLogs = (logFileList.size() > 3
                        ? logFileList.subList(logFileList.size() - 3, logFileList.size())
                        : logFileList).toArray(new File[0]);
                if (recentLogs.length == 0) {
                    // With no logs the email is sent straight away with no attachment, and no
                    // thread is started.
                    supportPresenter.sendSupportEmail(null);
                    break;
                }
                // The zip file goes in the same logs folder, and the zipping runs on its own
                // thread rather than on the UI thread.
                File zipFile = new File(logDir, "logs.zip");
                new Thread(new TaskRunnable(supportPresenter, recentLogs, zipFile)).start();
                break;
            }
            case R.id.ContactPhoneButton:
                // The call goes through the presenter's model, which is this activity, so it ends
                // in showUploadError and opens the dialer.
                supportPresenter.model.showUploadError(supportPresenter.context.context.getString(R.string.contact_phone));
                break;
            case R.id.ContactWebAddressButton:
                // Ends in showImage, which opens the support web address in a browser.
                supportPresenter.model.showImage(supportPresenter.context.context.getString(R.string.contact_webaddress));
                break;
        }
    }

    @Override
    public void onItemClick2(View view, int pos) {
        switch (pos)
        {
            // Position 1 is the toolbar's back icon.
            case 1:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemAltClick(View view, int pos) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityTransition transitionAnim = ActivityTransition.enter();
        // The enter animation is set before super.onCreate so that it applies to this activity's
        // opening.
        overridePendingTransition(transitionAnim.enterAnim, transitionAnim.exitAnim);
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_support);
        initViews();

        // model and view are set before setPresenter and start, which use them.
        supportPresenter.model = this;
        supportPresenter.view = this;
        setPresenter(supportPresenter);
        supportPresenter.start();

    }
}
