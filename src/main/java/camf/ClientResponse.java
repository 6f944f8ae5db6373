/*
 * Defines an immutable protobuf message for the Wire runtime, made Parcelable on Android. It
 * carries one ResponseStatus plus typed reply payloads, each under its own wire tag. Instances
 * come from filling the public fields of the nested Builder and calling build(), or from
 * ADAPTER.decode, which fills a Builder tag by tag. newBuilder() goes the other way, for
 * copy-and-modify. The adapter's encodedSize, encode and decode must all use the same tag for each
 * field, so a field's tag is part of the wire format shared with whatever reads or writes these
 * bytes. Unset fields stay null and are left out of the encoding and of toString, and bytes under
 * unrecognised tags are kept as unknown fields and written back out.
 */
package camf;

import android.os.Parcelable;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Every field is final and nullable, and there are no getters, so readers access the fields
 * directly and must null-check each one before use.
 */
public final class ClientResponse extends AndroidMessage<ClientResponse, ClientResponse.Builder> {
  /**
   * Declared before CREATOR because static initialisers run in textual order, so ADAPTER is
   * already non-null when newCreator receives it; the constructor also hands it to the superclass
   * for each instance.
   */
  public static final ProtoAdapter<ClientResponse> ADAPTER = new ProtoAdapter_ClientResponse();

  /**
   * Android rebuilds instances from a Parcel through this creator, which goes through ADAPTER, so
   * parcelling uses the same protobuf encoding as encode and decode.
   */
  public static final Parcelable.Creator<ClientResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Wire tag 1, an enum; null when absent, or when the received number matched no known constant
   * (see decode). It is the one field redact leaves as it is.
   */
  public final ResponseStatus status;

  /**
   * Wire tag 2. Like every payload field it is null unless set, and nothing in this class limits
   * how many payloads one response carries at once.
   */
  public final RegisterRsp register_request;

  /**
   * Wire tag 3, encoded and decoded by PairRsp.ADAPTER.
   */
  public final PairRsp pair_request;

  /**
   * Wire tag 4.
   */
  public final ChallengePairingRsp challenge_ltk;

  /**
   * Wire tag 5.
   */
  public final EncryptRsp encrypt_request;

  /**
   * Wire tag 6.
   */
  public final AuthorizationRsp authorize_session;

  /**
   * Wire tag 7.
   */
  public final StartStopWifiRsp start_stop_wifi;

  /**
   * Wire tag 8.
   */
  public final StartStopPlaybackRsp start_stop_playback;

  /**
   * Wire tag 9.
   */
  public final StartStopLiveViewRsp start_stop_live_view;

  /**
   * Wire tag 10.
   */
  public final StartStopRecordingRsp start_stop_recording;

  /**
   * Wire tag 11, the end of the first block; no field uses tags 12 to 19, so such tags on input
   * end up as unknown fields.
   */
  public final HelloRsp hello;

  /**
   * Wire tag 20, first of the block that runs through tag 27.
   */
  public final GetMediaListRsp get_media_list;

  /**
   * Wire tag 21.
   */
  public final GetMediaInfoRsp get_media_info;

  /**
   * Wire tag 22.
   */
  public final GetDvrStatusRsp get_dvr_status;

  /**
   * Wire tag 23.
   */
  public final GetBatteryStatusRsp get_battery_status;

  /**
   * Wire tag 24.
   */
  public final SetMediaAnnotationRsp set_media_annotation;

  /**
   * Wire tag 25.
   */
  public final SetMediaClientDataRsp set_media_client_data;

  /**
   * Wire tag 26.
   */
  public final AddGpsCoordinateRsp add_gps_coordinate;

  /**
   * Wire tag 27; tags 28 and 29 have no field.
   */
  public final AddExternalUploadRsp add_external_upload;

  /**
   * Wire tag 30, first of the block that runs through tag 37.
   */
  public final ToggleStealthModeRsp toggle_stealth_mode;

  /**
   * Wire tag 31.
   */
  public final ToggleVibrationRsp toggle_vibration;

  /**
   * Wire tag 32.
   */
  public final ChangeVolumeRsp change_volume;

  /**
   * Wire tag 33.
   */
  public final ToggleLightsRsp toggle_lights;

  /**
   * Wire tag 34.
   */
  public final ToggleLightsAutoBrightnessRsp toggle_lights_auto_brightness;

  /**
   * Wire tag 35.
   */
  public final ChangeLightsBrightnessRsp change_lights_brightness;

  /**
   * Wire tag 36.
   */
  public final ChangeScreenBacklightRsp change_screen_backlight;

  /**
   * Wire tag 37; tags 38 to 49 have no field.
   */
  public final GetUserConfigRsp get_user_config;

  /**
   * Wire tag 50.
   */
  public final FetchThumbnailRsp fetch_thumbnail;

  /**
   * Wire tag 51.
   */
  public final FetchPartialVideoFrameRsp fetch_partial_video_frame;

  /**
   * Wire tag 52; tags 53 to 59 have no field.
   */
  public final GetWifiStateRsp get_wifi_state;

  /**
   * Wire tag 60.
   */
  public final StartOffloadMediaRsp start_offload_media;

  /**
   * Wire tag 61.
   */
  public final GetMediaOffloadStatusRsp get_media_offload_status;

  /**
   * Wire tag 62; tags 63 to 65 have no field.
   */
  public final SetProxyRsp set_proxy;

  /**
   * Wire tag 66; tags 67 to 69 have no field.
   */
  public final TestRsp test;

  /**
   * Wire tag 70, first of the block that runs through tag 76.
   */
  public final LatestFwVerRsp latest_fw_ver;

  /**
   * Wire tag 71.
   */
  public final ForceFwUpdateCheckRsp force_fw_check;

  /**
   * Wire tag 72.
   */
  public final TriggerFwDownloadRsp trigger_fw_download;

  /**
   * Wire tag 73.
   */
  public final TriggerFwApplyRsp trigger_fw_apply;

  /**
   * Wire tag 74.
   */
  public final FwUpdateStatusRsp fw_update_status;

  /**
   * Wire tag 75.
   */
  public final GetRegisteredStatusRsp get_registered_status;

  /**
   * Wire tag 76, the highest tag this class reads or writes.
   */
  public final SyncTimeRsp sync_time;

  static {
    ResponseStatus defaultStatus = ResponseStatus.STATUS_NOT_SET;
  }

  /**
   * Copies each reference straight from the builder with no validation or defaulting, so a builder
   * field left null stays null here. Reassigning a builder field afterwards does not reach this
   * instance, because the reference was captured at construction.
   */
  public ClientResponse(Builder builder, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; encode, equals, hashCode and
    // newBuilder read them back through unknownFields().
    super(ADAPTER, unknownFields);
    this.status = builder.status;
    this.register_request = builder.register_request;
    this.pair_request = builder.pair_request;
    this.challenge_ltk = builder.challenge_ltk;
    this.encrypt_request = builder.encrypt_request;
    this.authorize_session = builder.authorize_session;
    this.start_stop_wifi = builder.start_stop_wifi;
    this.start_stop_playback = builder.start_stop_playback;
    this.start_stop_live_view = builder.start_stop_live_view;
    this.start_stop_recording = builder.start_stop_recording;
    this.hello = builder.hello;
    this.get_media_list = builder.get_media_list;
    this.get_media_info = builder.get_media_info;
    this.get_dvr_status = builder.get_dvr_status;
    this.get_battery_status = builder.get_battery_status;
    this.set_media_annotation = builder.set_media_annotation;
    this.set_media_client_data = builder.set_media_client_data;
    this.add_gps_coordinate = builder.add_gps_coordinate;
    this.add_external_upload = builder.add_external_upload;
    this.toggle_stealth_mode = builder.toggle_stealth_mode;
    this.toggle_vibration = builder.toggle_vibration;
    this.change_volume = builder.change_volume;
    this.toggle_lights = builder.toggle_lights;
    this.toggle_lights_auto_brightness = builder.toggle_lights_auto_brightness;
    this.change_lights_brightness = builder.change_lights_brightness;
    this.change_screen_backlight = builder.change_screen_backlight;
    this.get_user_config = builder.get_user_config;
    this.fetch_thumbnail = builder.fetch_thumbnail;
    this.fetch_partial_video_frame = builder.fetch_partial_video_frame;
    this.get_wifi_state = builder.get_wifi_state;
    this.start_offload_media = builder.start_offload_media;
    this.get_media_offload_status = builder.get_media_offload_status;
    this.set_proxy = builder.set_proxy;
    this.test = builder.test;
    this.latest_fw_ver = builder.latest_fw_ver;
    this.force_fw_check = builder.force_fw_check;
    this.trigger_fw_download = builder.trigger_fw_download;
    this.trigger_fw_apply = builder.trigger_fw_apply;
    this.fw_update_status = builder.fw_update_status;
    this.get_registered_status = builder.get_registered_status;
    this.sync_time = builder.sync_time;
  }

  /**
   * Copies every field reference and the unknown-field bytes into a fresh Builder, so build() on
   * an untouched copy yields an instance equal to this one. redact starts from this copy so that
   * the original value is left as it was.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.register_request = register_request;
    builder.pair_request = pair_request;
    builder.challenge_ltk = challenge_ltk;
    builder.encrypt_request = encrypt_request;
    builder.authorize_session = authorize_session;
    builder.start_stop_wifi = start_stop_wifi;
    builder.start_stop_playback = start_stop_playback;
    builder.start_stop_live_view = start_stop_live_view;
    builder.start_stop_recording = start_stop_recording;
    builder.hello = hello;
    builder.get_media_list = get_media_list;
    builder.get_media_info = get_media_info;
    builder.get_dvr_status = get_dvr_status;
    builder.get_battery_status = get_battery_status;
    builder.set_media_annotation = set_media_annotation;
    builder.set_media_client_data = set_media_client_data;
    builder.add_gps_coordinate = add_gps_coordinate;
    builder.add_external_upload = add_external_upload;
    builder.toggle_stealth_mode = toggle_stealth_mode;
    builder.toggle_vibration = toggle_vibration;
    builder.change_volume = change_volume;
    builder.toggle_lights = toggle_lights;
    builder.toggle_lights_auto_brightness = toggle_lights_auto_brightness;
    builder.change_lights_brightness = change_lights_brightness;
    builder.change_screen_backlight = change_screen_backlight;
    builder.get_user_config = get_user_config;
    builder.fetch_thumbnail = fetch_thumbnail;
    builder.fetch_partial_video_frame = fetch_partial_video_frame;
    builder.get_wifi_state = get_wifi_state;
    builder.start_offload_media = start_offload_media;
    builder.get_media_offload_status = get_media_offload_status;
    builder.set_proxy = set_proxy;
    builder.test = test;
    builder.latest_fw_ver = latest_fw_ver;
    builder.force_fw_check = force_fw_check;
    builder.trigger_fw_download = trigger_fw_download;
    builder.trigger_fw_apply = trigger_fw_apply;
    builder.fw_update_status = fw_update_status;
    builder.get_registered_status = get_registered_status;
    builder.sync_time = sync_time;
    // Without this, an edit-and-rebuild would lose every tag this class does not model, such as a
    // tag 15 received from a peer.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown-field bytes and every field match.
   * Internal.equals counts two nulls as equal and null against non-null as unequal, so messages
   * with the same known fields but different unrecognised tags compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof is also false for null, so the cast below cannot throw.
    if (!(other instanceof ClientResponse)) return false;
    ClientResponse o = (ClientResponse) other;
    // Unknown fields are checked first, then the fields in tag order; && stops at the first
    // mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(register_request, o.register_request)
        && Internal.equals(pair_request, o.pair_request)
        && Internal.equals(challenge_ltk, o.challenge_ltk)
        && Internal.equals(encrypt_request, o.encrypt_request)
        && Internal.equals(authorize_session, o.authorize_session)
        && Internal.equals(start_stop_wifi, o.start_stop_wifi)
        && Internal.equals(start_stop_playback, o.start_stop_playback)
        && Internal.equals(start_stop_live_view, o.start_stop_live_view)
        && Internal.equals(start_stop_recording, o.start_stop_recording)
        && Internal.equals(hello, o.hello)
        && Internal.equals(get_media_list, o.get_media_list)
        && Internal.equals(get_media_info, o.get_media_info)
        && Internal.equals(get_dvr_status, o.get_dvr_status)
        && Internal.equals(get_battery_status, o.get_battery_status)
        && Internal.equals(set_media_annotation, o.set_media_annotation)
        && Internal.equals(set_media_client_data, o.set_media_client_data)
        && Internal.equals(add_gps_coordinate, o.add_gps_coordinate)
        && Internal.equals(add_external_upload, o.add_external_upload)
        && Internal.equals(toggle_stealth_mode, o.toggle_stealth_mode)
        && Internal.equals(toggle_vibration, o.toggle_vibration)
        && Internal.equals(change_volume, o.change_volume)
        && Internal.equals(toggle_lights, o.toggle_lights)
        && Internal.equals(toggle_lights_auto_brightness, o.toggle_lights_auto_brightness)
        && Internal.equals(change_lights_brightness, o.change_lights_brightness)
        && Internal.equals(change_screen_backlight, o.change_screen_backlight)
        && Internal.equals(get_user_config, o.get_user_config)
        && Internal.equals(fetch_thumbnail, o.fetch_thumbnail)
        && Internal.equals(fetch_partial_video_frame, o.fetch_partial_video_frame)
        && Internal.equals(get_wifi_state, o.get_wifi_state)
        && Internal.equals(start_offload_media, o.start_offload_media)
        && Internal.equals(get_media_offload_status, o.get_media_offload_status)
        && Internal.equals(set_proxy, o.set_proxy)
        && Internal.equals(test, o.test)
        && Internal.equals(latest_fw_ver, o.latest_fw_ver)
        && Internal.equals(force_fw_check, o.force_fw_check)
        && Internal.equals(trigger_fw_download, o.trigger_fw_download)
        && Internal.equals(trigger_fw_apply, o.trigger_fw_apply)
        && Internal.equals(fw_update_status, o.fw_update_status)
        && Internal.equals(get_registered_status, o.get_registered_status)
        && Internal.equals(sync_time, o.sync_time);
  }

  /**
   * Computes the hash once and caches it in the superclass's hashCode slot. Because 0 marks "not
   * cached", a message whose hash really comes out as 0 is recomputed on every call. Two threads
   * may both compute it, but they store the same value, since it depends only on final fields.
   */
  @Override
  public int hashCode() {
    // 0 is the not-yet-computed marker; any other value is returned straight away.
    int result = super.hashCode;
    if (result == 0) {
      // Each following step multiplies by 37 and adds the next field's hash, or 0 for null, in tag
      // order, with int overflow wrapping silently. For example, with an unknown-field hash of 1,
      // a status hash of 2 and every other field null, the value is 39 after status and 1443 after
      // register_request, then it is multiplied by 37 for each remaining field.
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (register_request != null ? register_request.hashCode() : 0);
      result = result * 37 + (pair_request != null ? pair_request.hashCode() : 0);
      result = result * 37 + (challenge_ltk != null ? challenge_ltk.hashCode() : 0);
      result = result * 37 + (encrypt_request != null ? encrypt_request.hashCode() : 0);
      result = result * 37 + (authorize_session != null ? authorize_session.hashCode() : 0);
      result = result * 37 + (start_stop_wifi != null ? start_stop_wifi.hashCode() : 0);
      result = result * 37 + (start_stop_playback != null ? start_stop_playback.hashCode() : 0);
      result = result * 37 + (start_stop_live_view != null ? start_stop_live_view.hashCode() : 0);
      result = result * 37 + (start_stop_recording != null ? start_stop_recording.hashCode() : 0);
      result = result * 37 + (hello != null ? hello.hashCode() : 0);
      result = result * 37 + (get_media_list != null ? get_media_list.hashCode() : 0);
      result = result * 37 + (get_media_info != null ? get_media_info.hashCode() : 0);
      result = result * 37 + (get_dvr_status != null ? get_dvr_status.hashCode() : 0);
      result = result * 37 + (get_battery_status != null ? get_battery_status.hashCode() : 0);
      result = result * 37 + (set_media_annotation != null ? set_media_annotation.hashCode() : 0);
      result = result * 37 + (set_media_client_data != null ? set_media_client_data.hashCode() : 0);
      result = result * 37 + (add_gps_coordinate != null ? add_gps_coordinate.hashCode() : 0);
      result = result * 37 + (add_external_upload != null ? add_external_upload.hashCode() : 0);
      result = result * 37 + (toggle_stealth_mode != null ? toggle_stealth_mode.hashCode() : 0);
      result = result * 37 + (toggle_vibration != null ? toggle_vibration.hashCode() : 0);
      result = result * 37 + (change_volume != null ? change_volume.hashCode() : 0);
      result = result * 37 + (toggle_lights != null ? toggle_lights.hashCode() : 0);
      result = result * 37 + (toggle_lights_auto_brightness != null ? toggle_lights_auto_brightness.hashCode() : 0);
      result = result * 37 + (change_lights_brightness != null ? change_lights_brightness.hashCode() : 0);
      result = result * 37 + (change_screen_backlight != null ? change_screen_backlight.hashCode() : 0);
      result = result * 37 + (get_user_config != null ? get_user_config.hashCode() : 0);
      result = result * 37 + (fetch_thumbnail != null ? fetch_thumbnail.hashCode() : 0);
      result = result * 37 + (fetch_partial_video_frame != null ? fetch_partial_video_frame.hashCode() : 0);
      result = result * 37 + (get_wifi_state != null ? get_wifi_state.hashCode() : 0);
      result = result * 37 + (start_offload_media != null ? start_offload_media.hashCode() : 0);
      result = result * 37 + (get_media_offload_status != null ? get_media_offload_status.hashCode() : 0);
      result = result * 37 + (set_proxy != null ? set_proxy.hashCode() : 0);
      result = result * 37 + (test != null ? test.hashCode() : 0);
      result = result * 37 + (latest_fw_ver != null ? latest_fw_ver.hashCode() : 0);
      result = result * 37 + (force_fw_check != null ? force_fw_check.hashCode() : 0);
      result = result * 37 + (trigger_fw_download != null ? trigger_fw_download.hashCode() : 0);
      result = result * 37 + (trigger_fw_apply != null ? trigger_fw_apply.hashCode() : 0);
      result = result * 37 + (fw_update_status != null ? fw_update_status.hashCode() : 0);
      result = result * 37 + (get_registered_status != null ? get_registered_status.hashCode() : 0);
      result = result * 37 + (sync_time != null ? sync_time.hashCode() : 0);
      // Cached so that later calls, for example repeated HashMap lookups, skip the full walk over
      // the fields.
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields as name=value pairs in tag order; unknown fields are not shown.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry, the first included, is written with a leading ", ", so no first-item flag is
    // needed; the replace at the end removes that prefix from the first entry.
    if (status != null) builder.append(", status=").append(status);
    if (register_request != null) builder.append(", register_request=").append(register_request);
    if (pair_request != null) builder.append(", pair_request=").append(pair_request);
    if (challenge_ltk != null) builder.append(", challenge_ltk=").append(challenge_ltk);
    if (encrypt_request != null) builder.append(", encrypt_request=").append(encrypt_request);
    if (authorize_session != null) builder.append(", authorize_session=").append(authorize_session);
    if (start_stop_wifi != null) builder.append(", start_stop_wifi=").append(start_stop_wifi);
    if (start_stop_playback != null) builder.append(", start_stop_playback=").append(start_stop_playback);
    if (start_stop_live_view != null) builder.append(", start_stop_live_view=").append(start_stop_live_view);
    if (start_stop_recording != null) builder.append(", start_stop_recording=").append(start_stop_recording);
    if (hello != null) builder.append(", hello=").append(hello);
    if (get_media_list != null) builder.append(", get_media_list=").append(get_media_list);
    if (get_media_info != null) builder.append(", get_media_info=").append(get_media_info);
    if (get_dvr_status != null) builder.append(", get_dvr_status=").append(get_dvr_status);
    if (get_battery_status != null) builder.append(", get_battery_status=").append(get_battery_status);
    if (set_media_annotation != null) builder.append(", set_media_annotation=").append(set_media_annotation);
    if (set_media_client_data != null) builder.append(", set_media_client_data=").append(set_media_client_data);
    if (add_gps_coordinate != null) builder.append(", add_gps_coordinate=").append(add_gps_coordinate);
    if (add_external_upload != null) builder.append(", add_external_upload=").append(add_external_upload);
    if (toggle_stealth_mode != null) builder.append(", toggle_stealth_mode=").append(toggle_stealth_mode);
    if (toggle_vibration != null) builder.append(", toggle_vibration=").append(toggle_vibration);
    if (change_volume != null) builder.append(", change_volume=").append(change_volume);
    if (toggle_lights != null) builder.append(", toggle_lights=").append(toggle_lights);
    if (toggle_lights_auto_brightness != null) builder.append(", toggle_lights_auto_brightness=").append(toggle_lights_auto_brightness);
    if (change_lights_brightness != null) builder.append(", change_lights_brightness=").append(change_lights_brightness);
    if (change_screen_backlight != null) builder.append(", change_screen_backlight=").append(change_screen_backlight);
    if (get_user_config != null) builder.append(", get_user_config=").append(get_user_config);
    if (fetch_thumbnail != null) builder.append(", fetch_thumbnail=").append(fetch_thumbnail);
    if (fetch_partial_video_frame != null) builder.append(", fetch_partial_video_frame=").append(fetch_partial_video_frame);
    if (get_wifi_state != null) builder.append(", get_wifi_state=").append(get_wifi_state);
    if (start_offload_media != null) builder.append(", start_offload_media=").append(start_offload_media);
    if (get_media_offload_status != null) builder.append(", get_media_offload_status=").append(get_media_offload_status);
    if (set_proxy != null) builder.append(", set_proxy=").append(set_proxy);
    if (test != null) builder.append(", test=").append(test);
    if (latest_fw_ver != null) builder.append(", latest_fw_ver=").append(latest_fw_ver);
    if (force_fw_check != null) builder.append(", force_fw_check=").append(force_fw_check);
    if (trigger_fw_download != null) builder.append(", trigger_fw_download=").append(trigger_fw_download);
    if (trigger_fw_apply != null) builder.append(", trigger_fw_apply=").append(trigger_fw_apply);
    if (fw_update_status != null) builder.append(", fw_update_status=").append(fw_update_status);
    if (get_registered_status != null) builder.append(", get_registered_status=").append(get_registered_status);
    if (sync_time != null) builder.append(", sync_time=").append(sync_time);
    // replace(0, 2, ...) swaps the first entry's leading ", " for the class name and a brace, so
    // ", status=X" becomes "ClientResponse{status=X}". With no field set the buffer is empty,
    // StringBuilder clamps the end index to 0, and the result is "ClientResponse{}".
    return builder.replace(0, 2, "ClientResponse{").append('}').toString();
  }

  /**
   * A mutable staging area with public fields and no setters: callers assign fields directly and
   * then call build(), and decode and newBuilder fill it the same way. Calling build() more than
   * once on one Builder gives messages that share whatever nested references the fields held at
   * each call.
   */
  public static final class Builder extends Message.Builder<ClientResponse, Builder> {
    /**
     * These fields match the message's fields one to one and carry the same wire tags listed
     * there.
     */
    public ResponseStatus status;

    public RegisterRsp register_request;

    public PairRsp pair_request;

    public ChallengePairingRsp challenge_ltk;

    public EncryptRsp encrypt_request;

    public AuthorizationRsp authorize_session;

    public StartStopWifiRsp start_stop_wifi;

    public StartStopPlaybackRsp start_stop_playback;

    public StartStopLiveViewRsp start_stop_live_view;

    public StartStopRecordingRsp start_stop_recording;

    public HelloRsp hello;

    public GetMediaListRsp get_media_list;

    public GetMediaInfoRsp get_media_info;

    public GetDvrStatusRsp get_dvr_status;

    public GetBatteryStatusRsp get_battery_status;

    public SetMediaAnnotationRsp set_media_annotation;

    public SetMediaClientDataRsp set_media_client_data;

    public AddGpsCoordinateRsp add_gps_coordinate;

    public AddExternalUploadRsp add_external_upload;

    public ToggleStealthModeRsp toggle_stealth_mode;

    public ToggleVibrationRsp toggle_vibration;

    public ChangeVolumeRsp change_volume;

    public ToggleLightsRsp toggle_lights;

    public ToggleLightsAutoBrightnessRsp toggle_lights_auto_brightness;

    public ChangeLightsBrightnessRsp change_lights_brightness;

    public ChangeScreenBacklightRsp change_screen_backlight;

    public GetUserConfigRsp get_user_config;

    public FetchThumbnailRsp fetch_thumbnail;

    public FetchPartialVideoFrameRsp fetch_partial_video_frame;

    public GetWifiStateRsp get_wifi_state;

    public StartOffloadMediaRsp start_offload_media;

    public GetMediaOffloadStatusRsp get_media_offload_status;

    public SetProxyRsp set_proxy;

    public TestRsp test;

    public LatestFwVerRsp latest_fw_ver;

    public ForceFwUpdateCheckRsp force_fw_check;

    public TriggerFwDownloadRsp trigger_fw_download;

    public TriggerFwApplyRsp trigger_fw_apply;

    public FwUpdateStatusRsp fw_update_status;

    public GetRegisteredStatusRsp get_registered_status;

    public SyncTimeRsp sync_time;

    public Builder() {
    }

    /**
     * Passes buildUnknownFields(), the bytes gathered through addUnknownField and
     * addUnknownFields, so anything that decode or newBuilder placed there survives into the new
     * message.
     */
    @Override
    public ClientResponse build() {
      return new ClientResponse(this, buildUnknownFields());
    }
  }

  /**
   * Converts between ClientResponse and protobuf bytes. encodedSize and encode must visit the same
   * fields under the same tags, since the size becomes the length prefix when this message is
   * nested inside another; decode maps those tags back onto Builder fields.
   */
  public static final class ProtoAdapter_ClientResponse extends ProtoAdapter<ClientResponse> {
    public ProtoAdapter_ClientResponse() {
      // LENGTH_DELIMITED is how the message is framed when embedded in another; the string is the
      // type URL this adapter registers for the message.
      super(FieldEncoding.LENGTH_DELIMITED, ClientResponse.class, "type.googleapis.com/camf.ClientResponse");
    }

    /**
     * Sums each field's tagged size. encodedSizeWithTag returns 0 for a null value, so unset
     * fields add nothing. Unknown-field bytes count at their raw length because encode writes them
     * back unchanged.
     */
    @Override
    public int encodedSize(ClientResponse value) {
      return ResponseStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + RegisterRsp.ADAPTER.encodedSizeWithTag(2, value.register_request)
          + PairRsp.ADAPTER.encodedSizeWithTag(3, value.pair_request)
          + ChallengePairingRsp.ADAPTER.encodedSizeWithTag(4, value.challenge_ltk)
          + EncryptRsp.ADAPTER.encodedSizeWithTag(5, value.encrypt_request)
          + AuthorizationRsp.ADAPTER.encodedSizeWithTag(6, value.authorize_session)
          + StartStopWifiRsp.ADAPTER.encodedSizeWithTag(7, value.start_stop_wifi)
          + StartStopPlaybackRsp.ADAPTER.encodedSizeWithTag(8, value.start_stop_playback)
          + StartStopLiveViewRsp.ADAPTER.encodedSizeWithTag(9, value.start_stop_live_view)
          + StartStopRecordingRsp.ADAPTER.encodedSizeWithTag(10, value.start_stop_recording)
          + HelloRsp.ADAPTER.encodedSizeWithTag(11, value.hello)
          + GetMediaListRsp.ADAPTER.encodedSizeWithTag(20, value.get_media_list)
          + GetMediaInfoRsp.ADAPTER.encodedSizeWithTag(21, value.get_media_info)
          + GetDvrStatusRsp.ADAPTER.encodedSizeWithTag(22, value.get_dvr_status)
          + GetBatteryStatusRsp.ADAPTER.encodedSizeWithTag(23, value.get_battery_status)
          + SetMediaAnnotationRsp.ADAPTER.encodedSizeWithTag(24, value.set_media_annotation)
          + SetMediaClientDataRsp.ADAPTER.encodedSizeWithTag(25, value.set_media_client_data)
          + AddGpsCoordinateRsp.ADAPTER.encodedSizeWithTag(26, value.add_gps_coordinate)
          + AddExternalUploadRsp.ADAPTER.encodedSizeWithTag(27, value.add_external_upload)
          + ToggleStealthModeRsp.ADAPTER.encodedSizeWithTag(30, value.toggle_stealth_mode)
          + ToggleVibrationRsp.ADAPTER.encodedSizeWithTag(31, value.toggle_vibration)
          + ChangeVolumeRsp.ADAPTER.encodedSizeWithTag(32, value.change_volume)
          + ToggleLightsRsp.ADAPTER.encodedSizeWithTag(33, value.toggle_lights)
          + ToggleLightsAutoBrightnessRsp.ADAPTER.encodedSizeWithTag(34, value.toggle_lights_auto_brightness)
          + ChangeLightsBrightnessRsp.ADAPTER.encodedSizeWithTag(35, value.change_lights_brightness)
          + ChangeScreenBacklightRsp.ADAPTER.encodedSizeWithTag(36, value.change_screen_backlight)
          + GetUserConfigRsp.ADAPTER.encodedSizeWithTag(37, value.get_user_config)
          + FetchThumbnailRsp.ADAPTER.encodedSizeWithTag(50, value.fetch_thumbnail)
          + FetchPartialVideoFrameRsp.ADAPTER.encodedSizeWithTag(51, value.fetch_partial_video_frame)
          + GetWifiStateRsp.ADAPTER.encodedSizeWithTag(52, value.get_wifi_state)
          + StartOffloadMediaRsp.ADAPTER.encodedSizeWithTag(60, value.start_offload_media)
          + GetMediaOffloadStatusRsp.ADAPTER.encodedSizeWithTag(61, value.get_media_offload_status)
          + SetProxyRsp.ADAPTER.encodedSizeWithTag(62, value.set_proxy)
          + TestRsp.ADAPTER.encodedSizeWithTag(66, value.test)
          + LatestFwVerRsp.ADAPTER.encodedSizeWithTag(70, value.latest_fw_ver)
          + ForceFwUpdateCheckRsp.ADAPTER.encodedSizeWithTag(71, value.force_fw_check)
          + TriggerFwDownloadRsp.ADAPTER.encodedSizeWithTag(72, value.trigger_fw_download)
          + TriggerFwApplyRsp.ADAPTER.encodedSizeWithTag(73, value.trigger_fw_apply)
          + FwUpdateStatusRsp.ADAPTER.encodedSizeWithTag(74, value.fw_update_status)
          + GetRegisteredStatusRsp.ADAPTER.encodedSizeWithTag(75, value.get_registered_status)
          + SyncTimeRsp.ADAPTER.encodedSizeWithTag(76, value.sync_time)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, skipping each null one, then appends the unknown-field
     * bytes as they are. Unknown data therefore always comes after the known fields, wherever it
     * sat in the input it was decoded from.
     */
    @Override
    public void encode(ProtoWriter writer, ClientResponse value) throws IOException {
      ResponseStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      RegisterRsp.ADAPTER.encodeWithTag(writer, 2, value.register_request);
      PairRsp.ADAPTER.encodeWithTag(writer, 3, value.pair_request);
      ChallengePairingRsp.ADAPTER.encodeWithTag(writer, 4, value.challenge_ltk);
      EncryptRsp.ADAPTER.encodeWithTag(writer, 5, value.encrypt_request);
      AuthorizationRsp.ADAPTER.encodeWithTag(writer, 6, value.authorize_session);
      StartStopWifiRsp.ADAPTER.encodeWithTag(writer, 7, value.start_stop_wifi);
      StartStopPlaybackRsp.ADAPTER.encodeWithTag(writer, 8, value.start_stop_playback);
      StartStopLiveViewRsp.ADAPTER.encodeWithTag(writer, 9, value.start_stop_live_view);
      StartStopRecordingRsp.ADAPTER.encodeWithTag(writer, 10, value.start_stop_recording);
      HelloRsp.ADAPTER.encodeWithTag(writer, 11, value.hello);
      GetMediaListRsp.ADAPTER.encodeWithTag(writer, 20, value.get_media_list);
      GetMediaInfoRsp.ADAPTER.encodeWithTag(writer, 21, value.get_media_info);
      GetDvrStatusRsp.ADAPTER.encodeWithTag(writer, 22, value.get_dvr_status);
      GetBatteryStatusRsp.ADAPTER.encodeWithTag(writer, 23, value.get_battery_status);
      SetMediaAnnotationRsp.ADAPTER.encodeWithTag(writer, 24, value.set_media_annotation);
      SetMediaClientDataRsp.ADAPTER.encodeWithTag(writer, 25, value.set_media_client_data);
      AddGpsCoordinateRsp.ADAPTER.encodeWithTag(writer, 26, value.add_gps_coordinate);
      AddExternalUploadRsp.ADAPTER.encodeWithTag(writer, 27, value.add_external_upload);
      ToggleStealthModeRsp.ADAPTER.encodeWithTag(writer, 30, value.toggle_stealth_mode);
      ToggleVibrationRsp.ADAPTER.encodeWithTag(writer, 31, value.toggle_vibration);
      ChangeVolumeRsp.ADAPTER.encodeWithTag(writer, 32, value.change_volume);
      ToggleLightsRsp.ADAPTER.encodeWithTag(writer, 33, value.toggle_lights);
      ToggleLightsAutoBrightnessRsp.ADAPTER.encodeWithTag(writer, 34, value.toggle_lights_auto_brightness);
      ChangeLightsBrightnessRsp.ADAPTER.encodeWithTag(writer, 35, value.change_lights_brightness);
      ChangeScreenBacklightRsp.ADAPTER.encodeWithTag(writer, 36, value.change_screen_backlight);
      GetUserConfigRsp.ADAPTER.encodeWithTag(writer, 37, value.get_user_config);
      FetchThumbnailRsp.ADAPTER.encodeWithTag(writer, 50, value.fetch_thumbnail);
      FetchPartialVideoFrameRsp.ADAPTER.encodeWithTag(writer, 51, value.fetch_partial_video_frame);
      GetWifiStateRsp.ADAPTER.encodeWithTag(writer, 52, value.get_wifi_state);
      StartOffloadMediaRsp.ADAPTER.encodeWithTag(writer, 60, value.start_offload_media);
      GetMediaOffloadStatusRsp.ADAPTER.encodeWithTag(writer, 61, value.get_media_offload_status);
      SetProxyRsp.ADAPTER.encodeWithTag(writer, 62, value.set_proxy);
      TestRsp.ADAPTER.encodeWithTag(writer, 66, value.test);
      LatestFwVerRsp.ADAPTER.encodeWithTag(writer, 70, value.latest_fw_ver);
      ForceFwUpdateCheckRsp.ADAPTER.encodeWithTag(writer, 71, value.force_fw_check);
      TriggerFwDownloadRsp.ADAPTER.encodeWithTag(writer, 72, value.trigger_fw_download);
      TriggerFwApplyRsp.ADAPTER.encodeWithTag(writer, 73, value.trigger_fw_apply);
      FwUpdateStatusRsp.ADAPTER.encodeWithTag(writer, 74, value.fw_update_status);
      GetRegisteredStatusRsp.ADAPTER.encodeWithTag(writer, 75, value.get_registered_status);
      SyncTimeRsp.ADAPTER.encodeWithTag(writer, 76, value.sync_time);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads into a fresh Builder until nextTag() returns -1 at the end of this message. A repeated
     * tag replaces the earlier value instead of merging with it. Tags with no case here, such as
     * 12 to 19 or 38 to 49, go to default and are kept as unknown fields.
     */
    @Override
    public ClientResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began in the stream. It must be passed to
      // endMessageAndGetUnknownFields after the loop so that the reader can close the message and
      // hand back the unknown bytes it buffered.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Status is an enum, so a number with no matching constant throws
              // EnumConstantNotFoundException instead of returning a value.
              builder.status = ResponseStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the unrecognised number as a varint unknown field under tag 1, so
              // re-encoding reproduces it. Status stays null unless an earlier tag-1 value was
              // read: if 99 matches no constant, status is left unset and tag 1 = 99 is stored
              // among the unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each nested payload is read by its own type's adapter, which consumes exactly that
          // field's length-delimited bytes.
          case 2: builder.register_request = RegisterRsp.ADAPTER.decode(reader); break;
          case 3: builder.pair_request = PairRsp.ADAPTER.decode(reader); break;
          case 4: builder.challenge_ltk = ChallengePairingRsp.ADAPTER.decode(reader); break;
          case 5: builder.encrypt_request = EncryptRsp.ADAPTER.decode(reader); break;
          case 6: builder.authorize_session = AuthorizationRsp.ADAPTER.decode(reader); break;
          case 7: builder.start_stop_wifi = StartStopWifiRsp.ADAPTER.decode(reader); break;
          case 8: builder.start_stop_playback = StartStopPlaybackRsp.ADAPTER.decode(reader); break;
          case 9: builder.start_stop_live_view = StartStopLiveViewRsp.ADAPTER.decode(reader); break;
          case 10: builder.start_stop_recording = StartStopRecordingRsp.ADAPTER.decode(reader); break;
          case 11: builder.hello = HelloRsp.ADAPTER.decode(reader); break;
          case 20: builder.get_media_list = GetMediaListRsp.ADAPTER.decode(reader); break;
          case 21: builder.get_media_info = GetMediaInfoRsp.ADAPTER.decode(reader); break;
          case 22: builder.get_dvr_status = GetDvrStatusRsp.ADAPTER.decode(reader); break;
          case 23: builder.get_battery_status = GetBatteryStatusRsp.ADAPTER.decode(reader); break;
          case 24: builder.set_media_annotation = SetMediaAnnotationRsp.ADAPTER.decode(reader); break;
          case 25: builder.set_media_client_data = SetMediaClientDataRsp.ADAPTER.decode(reader); break;
          case 26: builder.add_gps_coordinate = AddGpsCoordinateRsp.ADAPTER.decode(reader); break;
          case 27: builder.add_external_upload = AddExternalUploadRsp.ADAPTER.decode(reader); break;
          case 30: builder.toggle_stealth_mode = ToggleStealthModeRsp.ADAPTER.decode(reader); break;
          case 31: builder.toggle_vibration = ToggleVibrationRsp.ADAPTER.decode(reader); break;
          case 32: builder.change_volume = ChangeVolumeRsp.ADAPTER.decode(reader); break;
          case 33: builder.toggle_lights = ToggleLightsRsp.ADAPTER.decode(reader); break;
          case 34: builder.toggle_lights_auto_brightness = ToggleLightsAutoBrightnessRsp.ADAPTER.decode(reader); break;
          case 35: builder.change_lights_brightness = ChangeLightsBrightnessRsp.ADAPTER.decode(reader); break;
          case 36: builder.change_screen_backlight = ChangeScreenBacklightRsp.ADAPTER.decode(reader); break;
          case 37: builder.get_user_config = GetUserConfigRsp.ADAPTER.decode(reader); break;
          case 50: builder.fetch_thumbnail = FetchThumbnailRsp.ADAPTER.decode(reader); break;
          case 51: builder.fetch_partial_video_frame = FetchPartialVideoFrameRsp.ADAPTER.decode(reader); break;
          case 52: builder.get_wifi_state = GetWifiStateRsp.ADAPTER.decode(reader); break;
          case 60: builder.start_offload_media = StartOffloadMediaRsp.ADAPTER.decode(reader); break;
          case 61: builder.get_media_offload_status = GetMediaOffloadStatusRsp.ADAPTER.decode(reader); break;
          case 62: builder.set_proxy = SetProxyRsp.ADAPTER.decode(reader); break;
          case 66: builder.test = TestRsp.ADAPTER.decode(reader); break;
          case 70: builder.latest_fw_ver = LatestFwVerRsp.ADAPTER.decode(reader); break;
          case 71: builder.force_fw_check = ForceFwUpdateCheckRsp.ADAPTER.decode(reader); break;
          case 72: builder.trigger_fw_download = TriggerFwDownloadRsp.ADAPTER.decode(reader); break;
          case 73: builder.trigger_fw_apply = TriggerFwApplyRsp.ADAPTER.decode(reader); break;
          case 74: builder.fw_update_status = FwUpdateStatusRsp.ADAPTER.decode(reader); break;
          case 75: builder.get_registered_status = GetRegisteredStatusRsp.ADAPTER.decode(reader); break;
          case 76: builder.sync_time = SyncTimeRsp.ADAPTER.decode(reader); break;
          default: {
            // Skips the field's bytes and records them on the reader rather than on the builder;
            // they reach the builder through endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the reader's buffered unknown bytes after any tag-1 enum fallbacks that were already
      // added directly to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Builds the message the same way Builder.build() does, passing the builder and its
      // collected unknown fields.
      return new ClientResponse(builder, builder.buildUnknownFields());
    }

    /**
     * Returns a copy that starts from newBuilder(), replaces each non-null nested payload with its
     * adapter's redacted form, leaves status unchanged and drops all unknown fields. Only the
     * builder's references are reassigned, so the value passed in keeps its own fields.
     */
    @Override
    public ClientResponse redact(ClientResponse value) {
      Builder builder = value.newBuilder();
      // Only payloads that are present go through their adapters; absent ones stay null in the
      // copy.
      if (builder.register_request != null) builder.register_request = RegisterRsp.ADAPTER.redact(builder.register_request);
      if (builder.pair_request != null) builder.pair_request = PairRsp.ADAPTER.redact(builder.pair_request);
      if (builder.challenge_ltk != null) builder.challenge_ltk = ChallengePairingRsp.ADAPTER.redact(builder.challenge_ltk);
      if (builder.encrypt_request != null) builder.encrypt_request = EncryptRsp.ADAPTER.redact(builder.encrypt_request);
      if (builder.authorize_session != null) builder.authorize_session = AuthorizationRsp.ADAPTER.redact(builder.authorize_session);
      if (builder.start_stop_wifi != null) builder.start_stop_wifi = StartStopWifiRsp.ADAPTER.redact(builder.start_stop_wifi);
      if (builder.start_stop_playback != null) builder.start_stop_playback = StartStopPlaybackRsp.ADAPTER.redact(builder.start_stop_playback);
      if (builder.start_stop_live_view != null) builder.start_stop_live_view = StartStopLiveViewRsp.ADAPTER.redact(builder.start_stop_live_view);
      if (builder.start_stop_recording != null) builder.start_stop_recording = StartStopRecordingRsp.ADAPTER.redact(builder.start_stop_recording);
      if (builder.hello != null) builder.hello = HelloRsp.ADAPTER.redact(builder.hello);
      if (builder.get_media_list != null) builder.get_media_list = GetMediaListRsp.ADAPTER.redact(builder.get_media_list);
      if (builder.get_media_info != null) builder.get_media_info = GetMediaInfoRsp.ADAPTER.redact(builder.get_media_info);
      if (builder.get_dvr_status != null) builder.get_dvr_status = GetDvrStatusRsp.ADAPTER.redact(builder.get_dvr_status);
      if (builder.get_battery_status != null) builder.get_battery_status = GetBatteryStatusRsp.ADAPTER.redact(builder.get_battery_status);
      if (builder.set_media_annotation != null) builder.set_media_annotation = SetMediaAnnotationRsp.ADAPTER.redact(builder.set_media_annotation);
      if (builder.set_media_client_data != null) builder.set_media_client_data = SetMediaClientDataRsp.ADAPTER.redact(builder.set_media_client_data);
      if (builder.add_gps_coordinate != null) builder.add_gps_coordinate = AddGpsCoordinateRsp.ADAPTER.redact(builder.add_gps_coordinate);
      if (builder.add_external_upload != null) builder.add_external_upload = AddExternalUploadRsp.ADAPTER.redact(builder.add_external_upload);
      if (builder.toggle_stealth_mode != null) builder.toggle_stealth_mode = ToggleStealthModeRsp.ADAPTER.redact(builder.toggle_stealth_mode);
      if (builder.toggle_vibration != null) builder.toggle_vibration = ToggleVibrationRsp.ADAPTER.redact(builder.toggle_vibration);
      if (builder.change_volume != null) builder.change_volume = ChangeVolumeRsp.ADAPTER.redact(builder.change_volume);
      if (builder.toggle_lights != null) builder.toggle_lights = ToggleLightsRsp.ADAPTER.redact(builder.toggle_lights);
      if (builder.toggle_lights_auto_brightness != null) builder.toggle_lights_auto_brightness = ToggleLightsAutoBrightnessRsp.ADAPTER.redact(builder.toggle_lights_auto_brightness);
      if (builder.change_lights_brightness != null) builder.change_lights_brightness = ChangeLightsBrightnessRsp.ADAPTER.redact(builder.change_lights_brightness);
      if (builder.change_screen_backlight != null) builder.change_screen_backlight = ChangeScreenBacklightRsp.ADAPTER.redact(builder.change_screen_backlight);
      if (builder.get_user_config != null) builder.get_user_config = GetUserConfigRsp.ADAPTER.redact(builder.get_user_config);
      if (builder.fetch_thumbnail != null) builder.fetch_thumbnail = FetchThumbnailRsp.ADAPTER.redact(builder.fetch_thumbnail);
      if (builder.fetch_partial_video_frame != null) builder.fetch_partial_video_frame = FetchPartialVideoFrameRsp.ADAPTER.redact(builder.fetch_partial_video_frame);
      if (builder.get_wifi_state != null) builder.get_wifi_state = GetWifiStateRsp.ADAPTER.redact(builder.get_wifi_state);
      if (builder.start_offload_media != null) builder.start_offload_media = StartOffloadMediaRsp.ADAPTER.redact(builder.start_offload_media);
      if (builder.get_media_offload_status != null) builder.get_media_offload_status = GetMediaOffloadStatusRsp.ADAPTER.redact(builder.get_media_offload_status);
      if (builder.set_proxy != null) builder.set_proxy = SetProxyRsp.ADAPTER.redact(builder.set_proxy);
      if (builder.test != null) builder.test = TestRsp.ADAPTER.redact(builder.test);
      if (builder.latest_fw_ver != null) builder.latest_fw_ver = LatestFwVerRsp.ADAPTER.redact(builder.latest_fw_ver);
      if (builder.force_fw_check != null) builder.force_fw_check = ForceFwUpdateCheckRsp.ADAPTER.redact(builder.force_fw_check);
      if (builder.trigger_fw_download != null) builder.trigger_fw_download = TriggerFwDownloadRsp.ADAPTER.redact(builder.trigger_fw_download);
      if (builder.trigger_fw_apply != null) builder.trigger_fw_apply = TriggerFwApplyRsp.ADAPTER.redact(builder.trigger_fw_apply);
      if (builder.fw_update_status != null) builder.fw_update_status = FwUpdateStatusRsp.ADAPTER.redact(builder.fw_update_status);
      if (builder.get_registered_status != null) builder.get_registered_status = GetRegisteredStatusRsp.ADAPTER.redact(builder.get_registered_status);
      if (builder.sync_time != null) builder.sync_time = SyncTimeRsp.ADAPTER.redact(builder.sync_time);
      // The unknown bytes are uninterpreted, so they cannot be redacted field by field and are
      // dropped as a whole.
      builder.clearUnknownFields();
      // Because the unknown fields were just cleared, the copy is built with an empty
      // unknown-field set.
      return builder.build();
    }
  }
}
