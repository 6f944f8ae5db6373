/*
 * Defines the protobuf message a client sends to the DVR, which holds up to forty optional
 * sub-command messages, together with the Wire adapter that sizes, writes, reads and redacts it
 * and the mutable builder used to put it together. A command comes into being either by setting
 * builder fields and calling build(), or through ClientCommandAdapter.decode, which fills a
 * builder from wire bytes. Both paths end in the constructor, which copies the builder's
 * references into final fields. Sizing, encoding and decoding must agree on one tag per field.
 * Fields whose tags the decoder does not map are kept as unknown fields and written back out on
 * encode. The same adapter backs Android parceling through CREATOR, and equals, hashCode, toString
 * and redact each cover all forty fields.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

// Command envelope sent by the client to the DVR; each field holds one kind of command request.
public final class ClientCommand extends AndroidMessage<ClientCommand, ClientCommand.ClientCommandBuilder> {

  /**
   * Single adapter instance shared by every ClientCommand: the constructor hands it to the
   * superclass, CREATOR wraps it, and callers encode or decode through it. It is declared above
   * CREATOR because static initializers run in textual order; if CREATOR came first, newCreator
   * would receive a null adapter.
   */
  public static final ProtoAdapter<ClientCommand> ADAPTER = new ClientCommandAdapter();


  /**
   * Android Parcelable creator built from ADAPTER, so writing a command to a Parcel stores its
   * protobuf encoding and reading it back goes through ClientCommandAdapter.decode. A parcel round
   * trip therefore keeps exactly what a byte round trip keeps, unknown fields included.
   */
  public static final Parcelable.Creator<ClientCommand> CREATOR = AndroidMessage.newCreator(ADAPTER);


  /**
   * Tag 1 on the wire. Every command field is null when absent, and the constructor accepts any
   * combination, so one envelope may carry several requests at once or none at all.
   */
  public final RegisterCmd registerRequest;

  /**
   * Tag 2. Decode fills this independently of challengeLtk at tag 3, so a message may hold either,
   * both or neither.
   */
  public final PairCmd pairRequest;

  /**
   * Tag 3, typed ChallengePairingCmd; toString labels it challenge_ltk and the builder field has
   * the same name.
   */
  public final ChallengePairingCmd challengeLtk;

  /**
   * Tags 4 and 5 belong to encryptRequest and authorizeSession, and the four start/stop commands
   * below take tags 6 to 9.
   */
  public final EncryptCmd encryptRequest;

  public final AuthorizationCmd authorizeSession;

  public final StartStopWifiCmd startStopWifi;

  public final StartStopPlaybackCmd startStopPlayback;

  public final StartStopLiveViewCmd startStopLiveView;

  public final StartStopRecordingCmd startStopRecording;

  /**
   * Tag 10 is the last one-byte key in this message, because field numbers up to 15 fit their key
   * in one byte. Every field from getMediaList at tag 20 onward spends two bytes on its key.
   */
  public final HelloCmd hello;


  /**
   * getMediaList through addExternalUpload use tags 20 to 27. Tags 11 to 19 have no field, so
   * decode keeps any such field as an unknown field.
   */
  public final GetMediaListCmd getMediaList;

  public final GetMediaInfoCmd getMediaInfo;

  public final GetDvrStatusCmd getDvrStatus;

  public final GetBatteryStatusCmd getBatteryStatus;

  public final SetMediaAnnotationCmd setMediaAnnotation;

  public final SetMediaClientDataCmd setMediaClientData;

  public final AddGpsCoordinateCmd addGpsCoordinate;

  public final AddExternalUploadCmd addExternalUpload;

  //Controls
  public final ToggleStealthModeCmd toggleStealthMode;

  /**
   * Tag 31. The controls group runs from toggleStealthMode at tag 30 to getUserConfig at tag 37;
   * tags 28 and 29 are not mapped.
   */
  public final ToggleVibrationCmd toggleVibration;

  public final ChangeVolumeCmd changeVolume;

  public final ToggleLightsCmd toggleLights;

  public final ToggleLightsAutoBrightnessCmd toggleLightsAutoBrightness;

  public final ChangeLightsBrightnessCmd changeLightsBrightness;

  public final ChangeScreenBacklightCmd changeScreenBacklight;

  public final GetUserConfigCmd getUserConfig;

  /**
   * fetchThumbnail, fetchPartialVideoFrame and getWifiState use tags 50 to 52.
   */
  public final FetchThumbnailCmd fetchThumbnail;

  public final FetchPartialVideoFrameCmd fetchPartialVideoFrame;

  public final GetWifiStateCmd getWifiState;

  /**
   * startOffloadMedia, getMediaOffloadStatus and setProxy use tags 60 to 62.
   */
  public final StartOffloadMediaCmd startOffloadMedia;

  public final GetMediaOffloadStatusCmd getMediaOffloadStatus;

  public final SetProxyCmd setProxy;

  /**
   * Tag 66 stands alone between setProxy at 62 and latestFwVer at 70.
   */
  public final TestCmd test;

  /**
   * latestFwVer through syncTime use tags 70 to 76 in declaration order; 76 is the highest tag
   * this class maps.
   */
  public final LatestFwVerCmd latestFwVer;

  /**
   * The field is named forceFwCheck while its type is ForceFwUpdateCheckCmd. toString prints it as
   * force_fw_check, and the builder field uses the field name, not the type name.
   */
  public final ForceFwUpdateCheckCmd forceFwCheck;

  public final TriggerFwDownloadCmd triggerFwDownload;

  public final TriggerFwApplyCmd triggerFwApply;

  public final FwUpdateStatusCmd fwUpdateStatus;

  public final GetRegisteredStatusCmd getRegisteredStatus;

  public final SyncTimeCmd syncTime;

  /**
   * Copies each builder reference into the matching final field, so later changes to the builder
   * do not alter this message; the sub-command objects themselves are shared, not cloned. Both
   * build() and the adapter's decode call it, passing the builder's buildUnknownFields() result as
   * unknownFields.
   */
  public ClientCommand(ClientCommandBuilder builder, ByteString unknownFields) {
    // Runs first and stores ADAPTER and unknownFields in the superclass, where unknownFields(),
    // encoding and equals read them.
    super(ADAPTER, unknownFields);
    this.registerRequest = builder.registerRequest;
    this.pairRequest = builder.pairRequest;
    this.challengeLtk = builder.challengeLtk;
    this.encryptRequest = builder.encryptRequest;
    this.authorizeSession = builder.authorizeSession;
    this.startStopWifi = builder.startStopWifi;
    this.startStopPlayback = builder.startStopPlayback;
    this.startStopLiveView = builder.startStopLiveView;
    this.startStopRecording = builder.startStopRecording;
    this.hello = builder.hello;
    this.getMediaList = builder.getMediaList;
    this.getMediaInfo = builder.getMediaInfo;
    this.getDvrStatus = builder.getDvrStatus;
    this.getBatteryStatus = builder.getBatteryStatus;
    this.setMediaAnnotation = builder.setMediaAnnotation;
    this.setMediaClientData = builder.setMediaClientData;
    this.addGpsCoordinate = builder.addGpsCoordinate;
    this.addExternalUpload = builder.addExternalUpload;
    this.toggleStealthMode = builder.toggleStealthMode;
    this.toggleVibration = builder.toggleVibration;
    this.changeVolume = builder.changeVolume;
    this.toggleLights = builder.toggleLights;
    this.toggleLightsAutoBrightness = builder.toggleLightsAutoBrightness;
    this.changeLightsBrightness = builder.changeLightsBrightness;
    this.changeScreenBacklight = builder.changeScreenBacklight;
    this.getUserConfig = builder.getUserConfig;
    this.fetchThumbnail = builder.fetchThumbnail;
    this.fetchPartialVideoFrame = builder.fetchPartialVideoFrame;
    this.getWifiState = builder.getWifiState;
    this.startOffloadMedia = builder.startOffloadMedia;
    this.getMediaOffloadStatus = builder.getMediaOffloadStatus;
    this.setProxy = builder.setProxy;
    this.test = builder.test;
    this.latestFwVer = builder.latestFwVer;
    this.forceFwCheck = builder.forceFwCheck;
    this.triggerFwDownload = builder.triggerFwDownload;
    this.triggerFwApply = builder.triggerFwApply;
    this.fwUpdateStatus = builder.fwUpdateStatus;
    this.getRegisteredStatus = builder.getRegisteredStatus;
    this.syncTime = builder.syncTime;
  }

  /**
   * Produces a fresh builder preloaded with this message's forty fields and its unknown fields.
   * Editing that builder leaves this message untouched because the message's fields are final.
   * Calling build() on an unchanged copy yields a message equal to this one, and redact starts
   * from such a copy.
   */
  @Override
  public ClientCommandBuilder newBuilder() {
    ClientCommandBuilder builder = new ClientCommandBuilder();
    builder.registerRequest = registerRequest;
    builder.pairRequest = pairRequest;
    builder.challengeLtk = challengeLtk;
    builder.encryptRequest = encryptRequest;
    builder.authorizeSession = authorizeSession;
    builder.startStopWifi = startStopWifi;
    builder.startStopPlayback = startStopPlayback;
    builder.startStopLiveView = startStopLiveView;
    builder.startStopRecording = startStopRecording;
    builder.hello = hello;
    builder.getMediaList = getMediaList;
    builder.getMediaInfo = getMediaInfo;
    builder.getDvrStatus = getDvrStatus;
    builder.getBatteryStatus = getBatteryStatus;
    builder.setMediaAnnotation = setMediaAnnotation;
    builder.setMediaClientData = setMediaClientData;
    builder.addGpsCoordinate = addGpsCoordinate;
    builder.addExternalUpload = addExternalUpload;
    builder.toggleStealthMode = toggleStealthMode;
    builder.toggleVibration = toggleVibration;
    builder.changeVolume = changeVolume;
    builder.toggleLights = toggleLights;
    builder.toggleLightsAutoBrightness = toggleLightsAutoBrightness;
    builder.changeLightsBrightness = changeLightsBrightness;
    builder.changeScreenBacklight = changeScreenBacklight;
    builder.getUserConfig = getUserConfig;
    builder.fetchThumbnail = fetchThumbnail;
    builder.fetchPartialVideoFrame = fetchPartialVideoFrame;
    builder.getWifiState = getWifiState;
    builder.startOffloadMedia = startOffloadMedia;
    builder.getMediaOffloadStatus = getMediaOffloadStatus;
    builder.setProxy = setProxy;
    builder.test = test;
    builder.latestFwVer = latestFwVer;
    builder.forceFwCheck = forceFwCheck;
    builder.triggerFwDownload = triggerFwDownload;
    builder.triggerFwApply = triggerFwApply;
    builder.fwUpdateStatus = fwUpdateStatus;
    builder.getRegisteredStatus = getRegisteredStatus;
    builder.syncTime = syncTime;
    // Without this step a rebuilt message would drop fields with unmapped tags. It would then
    // compare unequal to the original, since equals checks unknownFields() first.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two commands are equal only when their unknownFields() values match and all forty command fields match. A
   * new field must be added here and in hashCode together. If it is added only to hashCode, equal
   * messages could produce different hashes.
   */
  @Override public boolean equals(Object other) {
    // Identity shortcut that skips comparing forty fields when both references point to the same
    // object.
    if (other == this) return true;
    // instanceof also rejects null, and because ClientCommand is final no subclass can make the
    // comparison one-sided.
    if (!(other instanceof ClientCommand)) return false;
    ClientCommand o = (ClientCommand) other;
    // Internal.equals treats two nulls as equal, so two commands that both lack a field still
    // match on it. The && chain stops at the first mismatch, so two commands whose unknown fields
    // differ are rejected before any command field is compared.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(registerRequest, o.registerRequest)
        && Internal.equals(pairRequest, o.pairRequest)
        && Internal.equals(challengeLtk, o.challengeLtk)
        && Internal.equals(encryptRequest, o.encryptRequest)
        && Internal.equals(authorizeSession, o.authorizeSession)
        && Internal.equals(startStopWifi, o.startStopWifi)
        && Internal.equals(startStopPlayback, o.startStopPlayback)
        && Internal.equals(startStopLiveView, o.startStopLiveView)
        && Internal.equals(startStopRecording, o.startStopRecording)
        && Internal.equals(hello, o.hello)
        && Internal.equals(getMediaList, o.getMediaList)
        && Internal.equals(getMediaInfo, o.getMediaInfo)
        && Internal.equals(getDvrStatus, o.getDvrStatus)
        && Internal.equals(getBatteryStatus, o.getBatteryStatus)
        && Internal.equals(setMediaAnnotation, o.setMediaAnnotation)
        && Internal.equals(setMediaClientData, o.setMediaClientData)
        && Internal.equals(addGpsCoordinate, o.addGpsCoordinate)
        && Internal.equals(addExternalUpload, o.addExternalUpload)
        && Internal.equals(toggleStealthMode, o.toggleStealthMode)
        && Internal.equals(toggleVibration, o.toggleVibration)
        && Internal.equals(changeVolume, o.changeVolume)
        && Internal.equals(toggleLights, o.toggleLights)
        && Internal.equals(toggleLightsAutoBrightness, o.toggleLightsAutoBrightness)
        && Internal.equals(changeLightsBrightness, o.changeLightsBrightness)
        && Internal.equals(changeScreenBacklight, o.changeScreenBacklight)
        && Internal.equals(getUserConfig, o.getUserConfig)
        && Internal.equals(fetchThumbnail, o.fetchThumbnail)
        && Internal.equals(fetchPartialVideoFrame, o.fetchPartialVideoFrame)
        && Internal.equals(getWifiState, o.getWifiState)
        && Internal.equals(startOffloadMedia, o.startOffloadMedia)
        && Internal.equals(getMediaOffloadStatus, o.getMediaOffloadStatus)
        && Internal.equals(setProxy, o.setProxy)
        && Internal.equals(test, o.test)
        && Internal.equals(latestFwVer, o.latestFwVer)
        && Internal.equals(forceFwCheck, o.forceFwCheck)
        && Internal.equals(triggerFwDownload, o.triggerFwDownload)
        && Internal.equals(triggerFwApply, o.triggerFwApply)
        && Internal.equals(fwUpdateStatus, o.fwUpdateStatus)
        && Internal.equals(getRegisteredStatus, o.getRegisteredStatus)
        && Internal.equals(syncTime, o.syncTime);
  }

  /**
   * Stays consistent with equals by mixing in unknownFields() and the same forty fields that
   * equals compares, in a fixed order.
   */
  @Override public int hashCode() {
    // A value of 0 in hashCode means the hash has not been computed, so a message whose real hash is 0
    // recomputes it on every call. Any nonzero value stored below is reused on later calls without
    // looking at the fields again.
    int result = hashCode;
    if (result == 0) {
      // Seeding with unknownFields().hashCode() makes two commands that differ only in unmapped
      // fields hash differently, in line with equals, which also checks unknownFields().
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0; int overflow wraps. For example, if unknownFields().hashCode() is 1 and only registerRequest is
      // set with hash 5, this step gives 1 * 37 + 5 = 42. Each of the remaining 39 null fields
      // then multiplies the result by 37.
      result = result * 37 + (registerRequest != null ? registerRequest.hashCode() : 0);
      result = result * 37 + (pairRequest != null ? pairRequest.hashCode() : 0);
      result = result * 37 + (challengeLtk != null ? challengeLtk.hashCode() : 0);
      result = result * 37 + (encryptRequest != null ? encryptRequest.hashCode() : 0);
      result = result * 37 + (authorizeSession != null ? authorizeSession.hashCode() : 0);
      result = result * 37 + (startStopWifi != null ? startStopWifi.hashCode() : 0);
      result = result * 37 + (startStopPlayback != null ? startStopPlayback.hashCode() : 0);
      result = result * 37 + (startStopLiveView != null ? startStopLiveView.hashCode() : 0);
      result = result * 37 + (startStopRecording != null ? startStopRecording.hashCode() : 0);
      result = result * 37 + (hello != null ? hello.hashCode() : 0);
      result = result * 37 + (getMediaList != null ? getMediaList.hashCode() : 0);
      result = result * 37 + (getMediaInfo != null ? getMediaInfo.hashCode() : 0);
      result = result * 37 + (getDvrStatus != null ? getDvrStatus.hashCode() : 0);
      result = result * 37 + (getBatteryStatus != null ? getBatteryStatus.hashCode() : 0);
      result = result * 37 + (setMediaAnnotation != null ? setMediaAnnotation.hashCode() : 0);
      result = result * 37 + (setMediaClientData != null ? setMediaClientData.hashCode() : 0);
      result = result * 37 + (addGpsCoordinate != null ? addGpsCoordinate.hashCode() : 0);
      result = result * 37 + (addExternalUpload != null ? addExternalUpload.hashCode() : 0);
      result = result * 37 + (toggleStealthMode != null ? toggleStealthMode.hashCode() : 0);
      result = result * 37 + (toggleVibration != null ? toggleVibration.hashCode() : 0);
      result = result * 37 + (changeVolume != null ? changeVolume.hashCode() : 0);
      result = result * 37 + (toggleLights != null ? toggleLights.hashCode() : 0);
      result = result * 37 + (toggleLightsAutoBrightness != null ? toggleLightsAutoBrightness.hashCode() : 0);
      result = result * 37 + (changeLightsBrightness != null ? changeLightsBrightness.hashCode() : 0);
      result = result * 37 + (changeScreenBacklight != null ? changeScreenBacklight.hashCode() : 0);
      result = result * 37 + (getUserConfig != null ? getUserConfig.hashCode() : 0);
      result = result * 37 + (fetchThumbnail != null ? fetchThumbnail.hashCode() : 0);
      result = result * 37 + (fetchPartialVideoFrame != null ? fetchPartialVideoFrame.hashCode() : 0);
      result = result * 37 + (getWifiState != null ? getWifiState.hashCode() : 0);
      result = result * 37 + (startOffloadMedia != null ? startOffloadMedia.hashCode() : 0);
      result = result * 37 + (getMediaOffloadStatus != null ? getMediaOffloadStatus.hashCode() : 0);
      result = result * 37 + (setProxy != null ? setProxy.hashCode() : 0);
      result = result * 37 + (test != null ? test.hashCode() : 0);
      result = result * 37 + (latestFwVer != null ? latestFwVer.hashCode() : 0);
      result = result * 37 + (forceFwCheck != null ? forceFwCheck.hashCode() : 0);
      result = result * 37 + (triggerFwDownload != null ? triggerFwDownload.hashCode() : 0);
      result = result * 37 + (triggerFwApply != null ? triggerFwApply.hashCode() : 0);
      result = result * 37 + (fwUpdateStatus != null ? fwUpdateStatus.hashCode() : 0);
      result = result * 37 + (getRegisteredStatus != null ? getRegisteredStatus.hashCode() : 0);
      // syncTime is mixed in last, so its hash is added with no further multiply by 37. If
      // unknownFields() hashes to 0 and only syncTime is set, with hash 9, all earlier steps stay
      // at 0 and the result is 0 * 37 + 9 = 9.
      result = result * 37 + (syncTime != null ? syncTime.hashCode() : 0);
      // Caches the value in the hashCode field inherited from Message. Every field of this class
      // is final, so nothing here can change after the value is cached.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields, under their snake_case protobuf names, and leaves unknown fields
   * out. Each present field is prefixed with ", ", and the first two characters are then swapped
   * for the class name. For example, with only hello set the buffer ", hello=H" becomes
   * "ClientCommand{hello=H}".
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (registerRequest != null) builder.append(", register_request=").append(registerRequest);
    if (pairRequest != null) builder.append(", pair_request=").append(pairRequest);
    if (challengeLtk != null) builder.append(", challenge_ltk=").append(challengeLtk);
    if (encryptRequest != null) builder.append(", encrypt_request=").append(encryptRequest);
    if (authorizeSession != null) builder.append(", authorize_session=").append(authorizeSession);
    if (startStopWifi != null) builder.append(", start_stop_wifi=").append(startStopWifi);
    if (startStopPlayback != null) builder.append(", start_stop_playback=").append(startStopPlayback);
    if (startStopLiveView != null) builder.append(", start_stop_live_view=").append(startStopLiveView);
    if (startStopRecording != null) builder.append(", start_stop_recording=").append(startStopRecording);
    if (hello != null) builder.append(", hello=").append(hello);
    if (getMediaList != null) builder.append(", get_media_list=").append(getMediaList);
    if (getMediaInfo != null) builder.append(", get_media_info=").append(getMediaInfo);
    if (getDvrStatus != null) builder.append(", get_dvr_status=").append(getDvrStatus);
    if (getBatteryStatus != null) builder.append(", get_battery_status=").append(getBatteryStatus);
    if (setMediaAnnotation != null) builder.append(", set_media_annotation=").append(setMediaAnnotation);
    if (setMediaClientData != null) builder.append(", set_media_client_data=").append(setMediaClientData);
    if (addGpsCoordinate != null) builder.append(", add_gps_coordinate=").append(addGpsCoordinate);
    if (addExternalUpload != null) builder.append(", add_external_upload=").append(addExternalUpload);
    if (toggleStealthMode != null) builder.append(", toggle_stealth_mode=").append(toggleStealthMode);
    if (toggleVibration != null) builder.append(", toggle_vibration=").append(toggleVibration);
    if (changeVolume != null) builder.append(", change_volume=").append(changeVolume);
    if (toggleLights != null) builder.append(", toggle_lights=").append(toggleLights);
    if (toggleLightsAutoBrightness != null) builder.append(", toggle_lights_auto_brightness=").append(toggleLightsAutoBrightness);
    if (changeLightsBrightness != null) builder.append(", change_lights_brightness=").append(changeLightsBrightness);
    if (changeScreenBacklight != null) builder.append(", change_screen_backlight=").append(changeScreenBacklight);
    if (getUserConfig != null) builder.append(", get_user_config=").append(getUserConfig);
    if (fetchThumbnail != null) builder.append(", fetch_thumbnail=").append(fetchThumbnail);
    if (fetchPartialVideoFrame != null) builder.append(", fetch_partial_video_frame=").append(fetchPartialVideoFrame);
    if (getWifiState != null) builder.append(", get_wifi_state=").append(getWifiState);
    if (startOffloadMedia != null) builder.append(", start_offload_media=").append(startOffloadMedia);
    if (getMediaOffloadStatus != null) builder.append(", get_media_offload_status=").append(getMediaOffloadStatus);
    if (setProxy != null) builder.append(", set_proxy=").append(setProxy);
    if (test != null) builder.append(", test=").append(test);
    if (latestFwVer != null) builder.append(", latest_fw_ver=").append(latestFwVer);
    if (forceFwCheck != null) builder.append(", force_fw_check=").append(forceFwCheck);
    if (triggerFwDownload != null) builder.append(", trigger_fw_download=").append(triggerFwDownload);
    if (triggerFwApply != null) builder.append(", trigger_fw_apply=").append(triggerFwApply);
    if (fwUpdateStatus != null) builder.append(", fw_update_status=").append(fwUpdateStatus);
    if (getRegisteredStatus != null) builder.append(", get_registered_status=").append(getRegisteredStatus);
    if (syncTime != null) builder.append(", sync_time=").append(syncTime);
    // With no field set the buffer is empty. StringBuilder.replace clamps the end index 2 to the
    // length 0, so the result is "ClientCommand{}" rather than an exception.
    return builder.replace(0, 2, "ClientCommand{").append('}').toString();
  }

  /**
   * Serializer for ClientCommand. Its encodedSize, encode, decode and redact each handle all forty
   * fields, keyed by one shared table of tags.
   */
  public static final class ClientCommandAdapter extends ProtoAdapter<ClientCommand> {
    public ClientCommandAdapter() {
      // LENGTH_DELIMITED means an enclosing message writes a ClientCommand as a length prefix
      // followed by its bytes. The last argument is the type URL that identifies this message when
      // it is packed into a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, ClientCommand.class, "type.googleapis.com/camf.ClientCommand");
    }

    /**
     * The tag numbers here must match encode and decode one for one. Every command field is
     * counted, and the total also includes value.unknownFields().size().
     */
    @Override public int encodedSize(ClientCommand value) {
      // encodedSizeWithTag returns 0 for a null field, so only present commands add bytes, and the
      // unknown fields count at their raw stored length. Example: if HelloCmd encodes to zero
      // bytes, hello costs 2 bytes, one key byte for tag 10 plus a one-byte length of 0. The same
      // empty body under tag 20 costs 3 bytes, because the key for 20 needs two varint bytes.
      return RegisterCmd.ADAPTER.encodedSizeWithTag(1, value.registerRequest)
          + PairCmd.ADAPTER.encodedSizeWithTag(2, value.pairRequest)
          + ChallengePairingCmd.ADAPTER.encodedSizeWithTag(3, value.challengeLtk)
          + EncryptCmd.ADAPTER.encodedSizeWithTag(4, value.encryptRequest)
          + AuthorizationCmd.ADAPTER.encodedSizeWithTag(5, value.authorizeSession)
          + StartStopWifiCmd.ADAPTER.encodedSizeWithTag(6, value.startStopWifi)
          + StartStopPlaybackCmd.ADAPTER.encodedSizeWithTag(7, value.startStopPlayback)
          + StartStopLiveViewCmd.ADAPTER.encodedSizeWithTag(8, value.startStopLiveView)
          + StartStopRecordingCmd.ADAPTER.encodedSizeWithTag(9, value.startStopRecording)
          + HelloCmd.ADAPTER.encodedSizeWithTag(10, value.hello)
          + GetMediaListCmd.ADAPTER.encodedSizeWithTag(20, value.getMediaList)
          + GetMediaInfoCmd.ADAPTER.encodedSizeWithTag(21, value.getMediaInfo)
          + GetDvrStatusCmd.ADAPTER.encodedSizeWithTag(22, value.getDvrStatus)
          + GetBatteryStatusCmd.ADAPTER.encodedSizeWithTag(23, value.getBatteryStatus)
          + SetMediaAnnotationCmd.ADAPTER.encodedSizeWithTag(24, value.setMediaAnnotation)
          + SetMediaClientDataCmd.ADAPTER.encodedSizeWithTag(25, value.setMediaClientData)
          + AddGpsCoordinateCmd.ADAPTER.encodedSizeWithTag(26, value.addGpsCoordinate)
          + AddExternalUploadCmd.ADAPTER.encodedSizeWithTag(27, value.addExternalUpload)
          + ToggleStealthModeCmd.ADAPTER.encodedSizeWithTag(30, value.toggleStealthMode)
          + ToggleVibrationCmd.ADAPTER.encodedSizeWithTag(31, value.toggleVibration)
          + ChangeVolumeCmd.ADAPTER.encodedSizeWithTag(32, value.changeVolume)
          + ToggleLightsCmd.ADAPTER.encodedSizeWithTag(33, value.toggleLights)
          + ToggleLightsAutoBrightnessCmd.ADAPTER.encodedSizeWithTag(34, value.toggleLightsAutoBrightness)
          + ChangeLightsBrightnessCmd.ADAPTER.encodedSizeWithTag(35, value.changeLightsBrightness)
          + ChangeScreenBacklightCmd.ADAPTER.encodedSizeWithTag(36, value.changeScreenBacklight)
          + GetUserConfigCmd.ADAPTER.encodedSizeWithTag(37, value.getUserConfig)
          + FetchThumbnailCmd.ADAPTER.encodedSizeWithTag(50, value.fetchThumbnail)
          + FetchPartialVideoFrameCmd.ADAPTER.encodedSizeWithTag(51, value.fetchPartialVideoFrame)
          + GetWifiStateCmd.ADAPTER.encodedSizeWithTag(52, value.getWifiState)
          + StartOffloadMediaCmd.ADAPTER.encodedSizeWithTag(60, value.startOffloadMedia)
          + GetMediaOffloadStatusCmd.ADAPTER.encodedSizeWithTag(61, value.getMediaOffloadStatus)
          + SetProxyCmd.ADAPTER.encodedSizeWithTag(62, value.setProxy)
          + TestCmd.ADAPTER.encodedSizeWithTag(66, value.test)
          + LatestFwVerCmd.ADAPTER.encodedSizeWithTag(70, value.latestFwVer)
          + ForceFwUpdateCheckCmd.ADAPTER.encodedSizeWithTag(71, value.forceFwCheck)
          + TriggerFwDownloadCmd.ADAPTER.encodedSizeWithTag(72, value.triggerFwDownload)
          + TriggerFwApplyCmd.ADAPTER.encodedSizeWithTag(73, value.triggerFwApply)
          + FwUpdateStatusCmd.ADAPTER.encodedSizeWithTag(74, value.fwUpdateStatus)
          + GetRegisteredStatusCmd.ADAPTER.encodedSizeWithTag(75, value.getRegisteredStatus)
          + SyncTimeCmd.ADAPTER.encodedSizeWithTag(76, value.syncTime)
          + value.unknownFields().size();
    }

    /**
     * Each tag written here must equal the number used in encodedSize and the case label in decode.
     * Otherwise the size computed in encodedSize differs from the bytes written, or a field is read back
     * into a different slot. Known fields go out in ascending tag order, followed by
     * writer.writeBytes(value.unknownFields()).
     */
    @Override public void encode(ProtoWriter writer, ClientCommand value) throws IOException {
      // encodeWithTag writes nothing for a null field, so a command with no fields set produces no
      // bytes apart from any unknown fields.
      RegisterCmd.ADAPTER.encodeWithTag(writer, 1, value.registerRequest);
      PairCmd.ADAPTER.encodeWithTag(writer, 2, value.pairRequest);
      ChallengePairingCmd.ADAPTER.encodeWithTag(writer, 3, value.challengeLtk);
      EncryptCmd.ADAPTER.encodeWithTag(writer, 4, value.encryptRequest);
      AuthorizationCmd.ADAPTER.encodeWithTag(writer, 5, value.authorizeSession);
      StartStopWifiCmd.ADAPTER.encodeWithTag(writer, 6, value.startStopWifi);
      StartStopPlaybackCmd.ADAPTER.encodeWithTag(writer, 7, value.startStopPlayback);
      StartStopLiveViewCmd.ADAPTER.encodeWithTag(writer, 8, value.startStopLiveView);
      StartStopRecordingCmd.ADAPTER.encodeWithTag(writer, 9, value.startStopRecording);
      HelloCmd.ADAPTER.encodeWithTag(writer, 10, value.hello);
      // From tag 20 onward each key is two bytes long, matching the sizes counted in encodedSize.
      GetMediaListCmd.ADAPTER.encodeWithTag(writer, 20, value.getMediaList);
      GetMediaInfoCmd.ADAPTER.encodeWithTag(writer, 21, value.getMediaInfo);
      GetDvrStatusCmd.ADAPTER.encodeWithTag(writer, 22, value.getDvrStatus);
      GetBatteryStatusCmd.ADAPTER.encodeWithTag(writer, 23, value.getBatteryStatus);
      SetMediaAnnotationCmd.ADAPTER.encodeWithTag(writer, 24, value.setMediaAnnotation);
      SetMediaClientDataCmd.ADAPTER.encodeWithTag(writer, 25, value.setMediaClientData);
      AddGpsCoordinateCmd.ADAPTER.encodeWithTag(writer, 26, value.addGpsCoordinate);
      AddExternalUploadCmd.ADAPTER.encodeWithTag(writer, 27, value.addExternalUpload);
      ToggleStealthModeCmd.ADAPTER.encodeWithTag(writer, 30, value.toggleStealthMode);
      ToggleVibrationCmd.ADAPTER.encodeWithTag(writer, 31, value.toggleVibration);
      ChangeVolumeCmd.ADAPTER.encodeWithTag(writer, 32, value.changeVolume);
      ToggleLightsCmd.ADAPTER.encodeWithTag(writer, 33, value.toggleLights);
      ToggleLightsAutoBrightnessCmd.ADAPTER.encodeWithTag(writer, 34, value.toggleLightsAutoBrightness);
      ChangeLightsBrightnessCmd.ADAPTER.encodeWithTag(writer, 35, value.changeLightsBrightness);
      ChangeScreenBacklightCmd.ADAPTER.encodeWithTag(writer, 36, value.changeScreenBacklight);
      GetUserConfigCmd.ADAPTER.encodeWithTag(writer, 37, value.getUserConfig);
      FetchThumbnailCmd.ADAPTER.encodeWithTag(writer, 50, value.fetchThumbnail);
      FetchPartialVideoFrameCmd.ADAPTER.encodeWithTag(writer, 51, value.fetchPartialVideoFrame);
      GetWifiStateCmd.ADAPTER.encodeWithTag(writer, 52, value.getWifiState);
      StartOffloadMediaCmd.ADAPTER.encodeWithTag(writer, 60, value.startOffloadMedia);
      GetMediaOffloadStatusCmd.ADAPTER.encodeWithTag(writer, 61, value.getMediaOffloadStatus);
      SetProxyCmd.ADAPTER.encodeWithTag(writer, 62, value.setProxy);
      TestCmd.ADAPTER.encodeWithTag(writer, 66, value.test);
      LatestFwVerCmd.ADAPTER.encodeWithTag(writer, 70, value.latestFwVer);
      ForceFwUpdateCheckCmd.ADAPTER.encodeWithTag(writer, 71, value.forceFwCheck);
      TriggerFwDownloadCmd.ADAPTER.encodeWithTag(writer, 72, value.triggerFwDownload);
      TriggerFwApplyCmd.ADAPTER.encodeWithTag(writer, 73, value.triggerFwApply);
      FwUpdateStatusCmd.ADAPTER.encodeWithTag(writer, 74, value.fwUpdateStatus);
      GetRegisteredStatusCmd.ADAPTER.encodeWithTag(writer, 75, value.getRegisteredStatus);
      SyncTimeCmd.ADAPTER.encodeWithTag(writer, 76, value.syncTime);
      // Unknown fields are already in wire form, so they are copied verbatim after the known ones.
      // A field that arrived under tag 15, which has no case in decode, goes back out unchanged at
      // the end of this message's bytes.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fields are read in whatever order they arrive, until reader.nextTag() returns -1. If a tag appears
     * more than once, the builder field is overwritten each time, so only the last value for that
     * tag survives. A tag with no case here goes to the default branch and does not end the loop.
     */
    @Override public ClientCommand decode(ProtoReader reader) throws IOException {
      // Every field starts null, and only the tags that actually arrive are filled in.
      ClientCommandBuilder builder = new ClientCommandBuilder();
      // The token is taken before the first tag is read and is handed to reader.endMessageAndGetUnknownFields only after the
      // loop finishes. This call must therefore stay ahead of the loop, and the reader.endMessageAndGetUnknownFields call must
      // stay after it.
      long token = reader.beginMessage();
      // nextTag returns -1 once the reader reaches the end of the region opened by beginMessage,
      // so a nested ClientCommand stops at its own length instead of reading into its parent's
      // bytes. Fields may come in any order: syncTime before registerRequest gives the same
      // result.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested adapter reads its own length-delimited sub-message and leaves the reader
          // at the next tag. Any IOException it throws propagates out of this method, and no
          // partial command is returned.
          case 1: builder.registerRequest = RegisterCmd.ADAPTER.decode(reader); break;
          case 2: builder.pairRequest = PairCmd.ADAPTER.decode(reader); break;
          case 3: builder.challengeLtk = ChallengePairingCmd.ADAPTER.decode(reader); break;
          case 4: builder.encryptRequest = EncryptCmd.ADAPTER.decode(reader); break;
          case 5: builder.authorizeSession = AuthorizationCmd.ADAPTER.decode(reader); break;
          case 6: builder.startStopWifi = StartStopWifiCmd.ADAPTER.decode(reader); break;
          case 7: builder.startStopPlayback = StartStopPlaybackCmd.ADAPTER.decode(reader); break;
          case 8: builder.startStopLiveView = StartStopLiveViewCmd.ADAPTER.decode(reader); break;
          case 9: builder.startStopRecording = StartStopRecordingCmd.ADAPTER.decode(reader); break;
          case 10: builder.hello = HelloCmd.ADAPTER.decode(reader); break;
          case 20: builder.getMediaList = GetMediaListCmd.ADAPTER.decode(reader); break;
          case 21: builder.getMediaInfo = GetMediaInfoCmd.ADAPTER.decode(reader); break;
          case 22: builder.getDvrStatus = GetDvrStatusCmd.ADAPTER.decode(reader); break;
          case 23: builder.getBatteryStatus = GetBatteryStatusCmd.ADAPTER.decode(reader); break;
          case 24: builder.setMediaAnnotation = SetMediaAnnotationCmd.ADAPTER.decode(reader); break;
          case 25: builder.setMediaClientData = SetMediaClientDataCmd.ADAPTER.decode(reader); break;
          case 26: builder.addGpsCoordinate = AddGpsCoordinateCmd.ADAPTER.decode(reader); break;
          case 27: builder.addExternalUpload = AddExternalUploadCmd.ADAPTER.decode(reader); break;
          case 30: builder.toggleStealthMode = ToggleStealthModeCmd.ADAPTER.decode(reader); break;
          case 31: builder.toggleVibration = ToggleVibrationCmd.ADAPTER.decode(reader); break;
          case 32: builder.changeVolume = ChangeVolumeCmd.ADAPTER.decode(reader); break;
          case 33: builder.toggleLights = ToggleLightsCmd.ADAPTER.decode(reader); break;
          case 34: builder.toggleLightsAutoBrightness = ToggleLightsAutoBrightnessCmd.ADAPTER.decode(reader); break;
          case 35: builder.changeLightsBrightness = ChangeLightsBrightnessCmd.ADAPTER.decode(reader); break;
          case 36: builder.changeScreenBacklight = ChangeScreenBacklightCmd.ADAPTER.decode(reader); break;
          case 37: builder.getUserConfig = GetUserConfigCmd.ADAPTER.decode(reader); break;
          case 50: builder.fetchThumbnail = FetchThumbnailCmd.ADAPTER.decode(reader); break;
          case 51: builder.fetchPartialVideoFrame = FetchPartialVideoFrameCmd.ADAPTER.decode(reader); break;
          case 52: builder.getWifiState = GetWifiStateCmd.ADAPTER.decode(reader); break;
          case 60: builder.startOffloadMedia = StartOffloadMediaCmd.ADAPTER.decode(reader); break;
          case 61: builder.getMediaOffloadStatus = GetMediaOffloadStatusCmd.ADAPTER.decode(reader); break;
          case 62: builder.setProxy = SetProxyCmd.ADAPTER.decode(reader); break;
          // Tag 66 fills test, while tags 63 to 65 and 67 to 69 have no case and fall to the
          // default branch.
          case 66: builder.test = TestCmd.ADAPTER.decode(reader); break;
          case 70: builder.latestFwVer = LatestFwVerCmd.ADAPTER.decode(reader); break;
          case 71: builder.forceFwCheck = ForceFwUpdateCheckCmd.ADAPTER.decode(reader); break;
          case 72: builder.triggerFwDownload = TriggerFwDownloadCmd.ADAPTER.decode(reader); break;
          case 73: builder.triggerFwApply = TriggerFwApplyCmd.ADAPTER.decode(reader); break;
          case 74: builder.fwUpdateStatus = FwUpdateStatusCmd.ADAPTER.decode(reader); break;
          case 75: builder.getRegisteredStatus = GetRegisteredStatusCmd.ADAPTER.decode(reader); break;
          case 76: builder.syncTime = SyncTimeCmd.ADAPTER.decode(reader); break;
          // Catches every tag not listed above, such as 11 to 19, 28, 29, 38 to 49, 53 to 59 and
          // anything above 76.
          default: {
            // Consumes the field's bytes and records them so that endMessageAndGetUnknownFields
            // returns them after the loop. Without this call the reader would be left in the
            // middle of the field.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the raw bytes of every unmapped field collected during the loop, so encode can
      // write them back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // This is reached only after the loop has consumed every tag and builder.addUnknownFields has received the
      // result of reader.endMessageAndGetUnknownFields.
      return new ClientCommand(builder, builder.buildUnknownFields());
    }

    /**
     * Builds a copy in which each present sub-command is replaced by its own adapter's redacted
     * form. Absent fields stay null, and unknown fields are dropped entirely.
     */
    @Override
    public ClientCommand redact(ClientCommand value) {
      // Works on a newBuilder() copy, so the message passed in is left as it was.
      ClientCommandBuilder builder = value.newBuilder();
      if (builder.registerRequest != null) builder.registerRequest = RegisterCmd.ADAPTER.redact(builder.registerRequest);
      if (builder.pairRequest != null) builder.pairRequest = PairCmd.ADAPTER.redact(builder.pairRequest);
      if (builder.challengeLtk != null) builder.challengeLtk = ChallengePairingCmd.ADAPTER.redact(builder.challengeLtk);
      if (builder.encryptRequest != null) builder.encryptRequest = EncryptCmd.ADAPTER.redact(builder.encryptRequest);
      if (builder.authorizeSession != null) builder.authorizeSession = AuthorizationCmd.ADAPTER.redact(builder.authorizeSession);
      if (builder.startStopWifi != null) builder.startStopWifi = StartStopWifiCmd.ADAPTER.redact(builder.startStopWifi);
      if (builder.startStopPlayback != null) builder.startStopPlayback = StartStopPlaybackCmd.ADAPTER.redact(builder.startStopPlayback);
      if (builder.startStopLiveView != null) builder.startStopLiveView = StartStopLiveViewCmd.ADAPTER.redact(builder.startStopLiveView);
      if (builder.startStopRecording != null) builder.startStopRecording = StartStopRecordingCmd.ADAPTER.redact(builder.startStopRecording);
      if (builder.hello != null) builder.hello = HelloCmd.ADAPTER.redact(builder.hello);
      if (builder.getMediaList != null) builder.getMediaList = GetMediaListCmd.ADAPTER.redact(builder.getMediaList);
      if (builder.getMediaInfo != null) builder.getMediaInfo = GetMediaInfoCmd.ADAPTER.redact(builder.getMediaInfo);
      if (builder.getDvrStatus != null) builder.getDvrStatus = GetDvrStatusCmd.ADAPTER.redact(builder.getDvrStatus);
      if (builder.getBatteryStatus != null) builder.getBatteryStatus = GetBatteryStatusCmd.ADAPTER.redact(builder.getBatteryStatus);
      if (builder.setMediaAnnotation != null) builder.setMediaAnnotation = SetMediaAnnotationCmd.ADAPTER.redact(builder.setMediaAnnotation);
      if (builder.setMediaClientData != null) builder.setMediaClientData = SetMediaClientDataCmd.ADAPTER.redact(builder.setMediaClientData);
      if (builder.addGpsCoordinate != null) builder.addGpsCoordinate = AddGpsCoordinateCmd.ADAPTER.redact(builder.addGpsCoordinate);
      if (builder.addExternalUpload != null) builder.addExternalUpload = AddExternalUploadCmd.ADAPTER.redact(builder.addExternalUpload);
      if (builder.toggleStealthMode != null) builder.toggleStealthMode = ToggleStealthModeCmd.ADAPTER.redact(builder.toggleStealthMode);
      if (builder.toggleVibration != null) builder.toggleVibration = ToggleVibrationCmd.ADAPTER.redact(builder.toggleVibration);
      if (builder.changeVolume != null) builder.changeVolume = ChangeVolumeCmd.ADAPTER.redact(builder.changeVolume);
      if (builder.toggleLights != null) builder.toggleLights = ToggleLightsCmd.ADAPTER.redact(builder.toggleLights);
      if (builder.toggleLightsAutoBrightness != null) builder.toggleLightsAutoBrightness = ToggleLightsAutoBrightnessCmd.ADAPTER.redact(builder.toggleLightsAutoBrightness);
      if (builder.changeLightsBrightness != null) builder.changeLightsBrightness = ChangeLightsBrightnessCmd.ADAPTER.redact(builder.changeLightsBrightness);
      if (builder.changeScreenBacklight != null) builder.changeScreenBacklight = ChangeScreenBacklightCmd.ADAPTER.redact(builder.changeScreenBacklight);
      if (builder.getUserConfig != null) builder.getUserConfig = GetUserConfigCmd.ADAPTER.redact(builder.getUserConfig);
      if (builder.fetchThumbnail != null) builder.fetchThumbnail = FetchThumbnailCmd.ADAPTER.redact(builder.fetchThumbnail);
      if (builder.fetchPartialVideoFrame != null) builder.fetchPartialVideoFrame = FetchPartialVideoFrameCmd.ADAPTER.redact(builder.fetchPartialVideoFrame);
      if (builder.getWifiState != null) builder.getWifiState = GetWifiStateCmd.ADAPTER.redact(builder.getWifiState);
      if (builder.startOffloadMedia != null) builder.startOffloadMedia = StartOffloadMediaCmd.ADAPTER.redact(builder.startOffloadMedia);
      if (builder.getMediaOffloadStatus != null) builder.getMediaOffloadStatus = GetMediaOffloadStatusCmd.ADAPTER.redact(builder.getMediaOffloadStatus);
      if (builder.setProxy != null) builder.setProxy = SetProxyCmd.ADAPTER.redact(builder.setProxy);
      if (builder.test != null) builder.test = TestCmd.ADAPTER.redact(builder.test);
      if (builder.latestFwVer != null) builder.latestFwVer = LatestFwVerCmd.ADAPTER.redact(builder.latestFwVer);
      if (builder.forceFwCheck != null) builder.forceFwCheck = ForceFwUpdateCheckCmd.ADAPTER.redact(builder.forceFwCheck);
      if (builder.triggerFwDownload != null) builder.triggerFwDownload = TriggerFwDownloadCmd.ADAPTER.redact(builder.triggerFwDownload);
      if (builder.triggerFwApply != null) builder.triggerFwApply = TriggerFwApplyCmd.ADAPTER.redact(builder.triggerFwApply);
      if (builder.fwUpdateStatus != null) builder.fwUpdateStatus = FwUpdateStatusCmd.ADAPTER.redact(builder.fwUpdateStatus);
      if (builder.getRegisteredStatus != null) builder.getRegisteredStatus = GetRegisteredStatusCmd.ADAPTER.redact(builder.getRegisteredStatus);
      if (builder.syncTime != null) builder.syncTime = SyncTimeCmd.ADAPTER.redact(builder.syncTime);
      // Unknown fields are raw bytes with no adapter to redact them, so they are removed as a
      // whole, and the result's unknownFields() is empty.
      builder.clearUnknownFields();
      // build() hands the now empty unknown fields to the constructor together with the redacted
      // sub-commands.
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields are assigned directly. Every field starts null, and build()
   * may be called with any combination of fields set, including none, which yields an empty
   * command.
   */
  public static final class ClientCommandBuilder extends Message.Builder<ClientCommand, ClientCommandBuilder> {
    /**
     * Field order here differs from the message's, which has no effect because the constructor and
     * newBuilder match fields by name. Every message field needs a builder field here with the
     * same name and type.
     */
    public ChangeLightsBrightnessCmd changeLightsBrightness;
    public ChangeScreenBacklightCmd changeScreenBacklight;
    public GetUserConfigCmd getUserConfig;
    public FetchThumbnailCmd fetchThumbnail;
    public FetchPartialVideoFrameCmd fetchPartialVideoFrame;
    public GetWifiStateCmd getWifiState;
    public StartOffloadMediaCmd startOffloadMedia;
    public GetMediaOffloadStatusCmd getMediaOffloadStatus;
    public SetProxyCmd setProxy;
    public TestCmd test;
    public LatestFwVerCmd latestFwVer;
    public ForceFwUpdateCheckCmd forceFwCheck;
    public TriggerFwDownloadCmd triggerFwDownload;
    public TriggerFwApplyCmd triggerFwApply;
    public FwUpdateStatusCmd fwUpdateStatus;
    public GetRegisteredStatusCmd getRegisteredStatus;
    public SyncTimeCmd syncTime;
    public RegisterCmd registerRequest;
    public PairCmd pairRequest;
    public ChallengePairingCmd challengeLtk;
    public EncryptCmd encryptRequest;
    public AuthorizationCmd authorizeSession;
    public StartStopWifiCmd startStopWifi;
    public StartStopPlaybackCmd startStopPlayback;
    public StartStopLiveViewCmd startStopLiveView;
    public StartStopRecordingCmd startStopRecording;
    public HelloCmd hello;
    public GetMediaListCmd getMediaList;
    public GetMediaInfoCmd getMediaInfo;
    public GetDvrStatusCmd getDvrStatus;
    public GetBatteryStatusCmd getBatteryStatus;
    public SetMediaAnnotationCmd setMediaAnnotation;
    public SetMediaClientDataCmd setMediaClientData;
    public AddGpsCoordinateCmd addGpsCoordinate;
    public AddExternalUploadCmd addExternalUpload;
    public ToggleStealthModeCmd toggleStealthMode;
    public ToggleVibrationCmd toggleVibration;
    public ChangeVolumeCmd changeVolume;
    public ToggleLightsCmd toggleLights;
    public ToggleLightsAutoBrightnessCmd toggleLightsAutoBrightness;

    @Override
    public ClientCommand build() {
      // buildUnknownFields supplies whatever was added through addUnknownFields, such as the copy
      // made by newBuilder. The constructor only reads from this builder.
      return new ClientCommand(this, buildUnknownFields());
    }
  }
}
