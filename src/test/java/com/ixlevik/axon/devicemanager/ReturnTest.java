/*
 * Exercises the device return flow: Bulk Action collects devices, its RETURN tile opens a Flutter
 * screen, and the test invokes the native method channel as Dart would, then inspects the ticket
 * the server holds. Each test signs in through MainScreen before and stops it after. call waits
 * for one Reply; returnAll follows the Dart sequence of createReturnTicket, getDevice, then one
 * addReturn per listed device. The checks read the server's single ticket JSON to see which device
 * ids were added or removed.
 */
package com.ixlevik.axon.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import agencyserver.ReturnEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixlevik.axon.devicemanager.activity.DeviceManagerFlutterActivity;
import com.ixlevik.axon.devicemanager.activity.MainActivity;

import devicemanager.ui.BulkActionAdapter.BulkActionType;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import presenter.DeviceBulkActionPresenter;

import testsupport.AppTestRunner;
import testsupport.MainScreen;
import testsupport.Waits;

/** The return screen's channel, with the test playing the Dart side, against the agency server stand-in. */
@RunWith(AppTestRunner.class)
public class ReturnTest {
  /**
   * Must match the channel name the native side registers; with a mismatch no handler answers and
   * call waits until Waits gives up.
   */
  static final String CHANNEL = "axon.flutter.native/adm";
  MainScreen screen;
  MainActivity activity;

  /** What the native side answered to one call from Dart. */
  static final class Reply implements MethodChannel.Result {
    Object value;
    String error;
    /**
     * Every outcome below sets done, since the waits poll only this flag.
     */
    boolean done;

    @Override
    public void success(Object result) {
      value = result;
      done = true;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      // Only the code is kept; the message and details are dropped.
      error = errorCode;
      done = true;
    }

    @Override
    public void notImplemented() {
      error = "notImplemented";
      done = true;
    }
  }

  @Before
  public void signIn() throws Exception {
    screen = MainScreen.start();
    activity = screen.activity;
  }

  @After
  public void stop() {
    screen.stop();
  }

  /** Collects the devices, opens Bulk Action and waits for its RETURN tile. */
  DeviceBulkActionPresenter openBulkAction(String... serials) {
    DeviceBulkActionPresenter bulk = screen.bulkAction(serials);
    // The tile appears asynchronously, so the wait ends once RETURN is among the presenter's
    // pending actions.
    Waits.until("the return tile", () -> bulk.pendingActions.contains(BulkActionType.RETURN));
    return bulk;
  }

  View tile(int id) {
    // Looks the id up inside the action list rather than the whole activity.
    return MainScreen.find(activity.findViewById(R.id.action_list), id);
  }

  /** Presses the RETURN tile's edit button and shows the return screen it starts. */
  BinaryMessenger openReturn() {
    tile(R.id.edit_return).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    // Built from the started intent so the Flutter activity receives its extras; its engine is
    // then taken from the cache under cached_engine.
    Robolectric.buildActivity(DeviceManagerFlutterActivity.class, started).setup();
    return FlutterEngineCache.getInstance().get("cached_engine").getDartExecutor().getBinaryMessenger();
  }

  static Reply call(BinaryMessenger dart, String method, Object arguments) {
    Reply reply = new Reply();
    dart.invokeFromDart(CHANNEL, method, arguments, reply);
    // The wait label names the method, so a timeout shows which call went unanswered.
    Waits.until(method + "'s reply", () -> reply.done);
    return reply;
  }

  /** As the return screen's Dart code does: a ticket, then an item for each device getDevice lists. */
  static List<Reply> returnAll(BinaryMessenger dart) {
    // The ticket must exist before any item is added, so a false answer stops the test here.
    assertEquals(Boolean.TRUE, call(dart, "createReturnTicket", null).value);
    List<Reply> replies = new ArrayList<>();
    // getDevice answers with a list of maps, each carrying the device's id.
    for (Object device : (List<?>) call(dart, "getDevice", null).value) {
      HashMap<String, Object> item = new HashMap<>();
      item.put("deviceId", ((Map<?, ?>) device).get("id"));
      item.put("returnReasonIndex", 2);
      item.put("needRecover", false);
      item.put("isDamaged", true);
      item.put("note", "cracked lens");
      item.put("force", false);
      Reply reply = new Reply();
      // Counts messages already sent to Dart, so a notice sent after this call can be spotted.
      int sent = dart.sentToDart.size();
      dart.invokeFromDart(CHANNEL, "addReturn", item, reply);
      replies.add(reply);
      // addReturn may answer with a notice to Dart instead of a reply, so the wait ends on either;
      // for a refused device the reply may stay unfinished.
      Waits.until("addReturn's reply or a notice", () -> reply.done || dart.sentToDart.size() > sent);
    }
    return replies;
  }

  JsonArray items() {
    JsonArray tickets = screen.server.part(ReturnEndpoints.class).tickets;
    // Exactly one ticket is expected, so a second ticket fails here.
    assertEquals(1, tickets.size());
    return tickets.get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("items");
  }

  List<String> returnedDevices() {
    List<String> ids = new ArrayList<>();
    for (JsonElement item : items()) {
      ids.add(item.getAsJsonObject().getAsJsonObject("attributes").get("deviceId").getAsString());
    }
    return ids;
  }

  @Test
  public void ticketWithTwoDevicesIsDrafted() {
    openBulkAction("X81B0201", "X81B0202");
    List<Reply> replies = returnAll(openReturn());

    // The Flutter navigation must have been sent to the /createReturn route.
    assertEquals("/createReturn", FlutterEngineCache.getInstance().get("cached_engine").getNavigationChannel().route);
    // Index 1 is the second device's addReturn reply.
    assertEquals(Boolean.TRUE, replies.get(1).value);
    // The server's device ids for the two serials, in the order the items were added.
    assertEquals(List.of("d-201", "d-202"), returnedDevices());
    assertEquals("10", screen.server.part(ReturnEndpoints.class).tickets.get(0).getAsJsonObject()
        .getAsJsonObject("attributes").getAsJsonObject("overview").getAsJsonObject("attributes").get("status").getAsString());
  }

  @Test
  public void unsupportedDeviceGetsDeviceNoLongerSupport() {
    openBulkAction("X6A00301");
    BinaryMessenger dart = openReturn();
    int sent = dart.sentToDart.size();
    returnAll(dart);

    // The first message sent after the count taken above is expected to be the notice.
    MethodCall notice = dart.sentToDart.get(sent);
    assertEquals("deviceNoLongerSupport", notice.method);
    assertEquals("This device model can no longer be returned.", notice.argument("errorMsg"));
    // The refused device adds no item to the ticket.
    assertEquals(0, items().size());
  }

  @Test
  public void aSubmittedTicketStillLeavesTheReturnTile() {
    openBulkAction("X81B0201");
    BinaryMessenger dart = openReturn();
    call(dart, "createReturnTicket", null);
    // The server-side status is changed to 20 before leaving the screen, so the next Bulk Action
    // reads a ticket in that status.
    screen.server.part(ReturnEndpoints.class).tickets.get(0).getAsJsonObject().getAsJsonObject("attributes")
        .getAsJsonObject("overview").getAsJsonObject("attributes").addProperty("status", "20");
    call(dart, "popToNative", null);
    // Pressing complete ends this Bulk Action, so a new one can be opened below.
    activity.findViewById(R.id.complete_button).performClick();

    assertNull(openBulkAction("X81B0201").returnTicket);
  }

  @Test
  public void removeDeletesOnlyTheSelectedDevicesItems() {
    openBulkAction("X81B0201", "X81B0202");
    BinaryMessenger dart = openReturn();
    returnAll(dart);
    call(dart, "popToNative", null);
    activity.findViewById(R.id.complete_button).performClick();

    DeviceBulkActionPresenter one = openBulkAction("X81B0202");
    // The draft ticket for this device loads asynchronously; the remove tile is pressed only once
    // it is there.
    Waits.until("the draft ticket", () -> one.returnTicket != null);
    tile(R.id.remove_return).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // Removal reaches the server asynchronously; the item count drops from 2 to 1, leaving only
    // the first device.
    Waits.until("the removal", () -> items().size() == 1);
    assertEquals(List.of("d-201"), returnedDevices());
  }
}
