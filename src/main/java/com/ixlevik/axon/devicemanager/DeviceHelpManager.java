/*
 * Loads device help entries from two raw JSON resources, one for compatible and one for
 * incompatible devices, when the manager is constructed. The Gson parser it builds sends every
 * String and Integer value through two inner adapters. A value written as "R.<type>.<name>"
 * becomes a resource string or a resource id, and any other value is read literally. The parsed
 * entries are then indexed by model name in helpByModel. The image lookups first collapse
 * cartridge-like model names through normalizeModel and return 0 when no entry matches. Any
 * failure to open or parse a resource is thrown out of the constructor after its stream has been
 * closed.
 */
package com.ixlevik.axon.devicemanager;

import android.content.res.Resources;

import com.ixlevik.axon.devicemanager.model.DeviceHelp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DeviceHelpManager {

   public static final Logger LOG = LoggerFactory.getLogger("DeviceHelpManager");

   /**
    * normalizeModel checks these in list order and returns the first one contained in the model
    * string, so order decides which entry wins if several match.
    */
   public static final List<String> CARTRIDGE_MODELS = Arrays.asList(
         "taser_cew_7_cartridge", "taser_cew_8_cartridge", "taser_cew_8_magazine");

   public final Resources resources;
   public final DeviceManagerApplication application;

   public List<DeviceHelp> compatibleHelp;
   public List<DeviceHelp> incompatibleHelp;
   /**
    * Holds the entries of both lists keyed by model. Where the same model appears in both files,
    * the incompatible entry is put last and replaces the compatible one.
    */
   public HashMap<String, DeviceHelp> helpByModel;


   public DeviceHelpManager(DeviceManagerApplication application) {
      this.application = application;
      resources = application.getResources();

      GsonBuilder gsonBuilder = new GsonBuilder();

      // These adapters apply to every field Gson reads as a String or Integer, so any such field
      // in the JSON may hold a resource reference instead of a literal.
      gsonBuilder.registerTypeAdapter(String.class, new StringDeserializer());
      gsonBuilder.registerTypeAdapter(Integer.class, new IntegerDeserializer());

      Gson gson = gsonBuilder.create();
      // The one Type object is reused for both resources because both files hold an array of the
      // same entry type.
      Type dataListType = new DeviceHelpListType(this).getType();
      InputStream compatibleResource = resources.openRawResource(R.raw.device_help_compatible);
      try {
         // The finally block closes the stream whether or not parsing throws. A parse exception
         // still leaves the constructor, so the manager is never built half-loaded.
         compatibleHelp = (List<DeviceHelp>) gson.fromJson(new InputStreamReader(compatibleResource), dataListType);
      } finally {
         closeQuietly(compatibleResource);
      }
      InputStream incompatibleResource = resources.openRawResource(R.raw.device_help_incompatible);
      try {
         incompatibleHelp = (List<DeviceHelp>) gson.fromJson(new InputStreamReader(incompatibleResource), dataListType);
      } finally {
         closeQuietly(incompatibleResource);
      }

      // Built after both lists have parsed, so a failed load never leaves a partly filled index.
      helpByModel = new HashMap<>();

      for (DeviceHelp deviceHelp : compatibleHelp) {
         helpByModel.put(deviceHelp.model, deviceHelp);
      }
      for (DeviceHelp deviceHelp : incompatibleHelp) {
         helpByModel.put(deviceHelp.model, deviceHelp);
      }
   }


   /**
    * An inner, non-static class, so it can read the enclosing manager's resources and package
    * name. "R.string.title" resolves to the string resource named title. An unresolvable reference
    * yields null rather than an exception, and a plain value such as "Hello" passes through
    * unchanged.
    */
   public class StringDeserializer implements JsonDeserializer<String> {

      @Override
      public String deserialize(JsonElement context, Type dataListType,
                      JsonDeserializationContext deserializationContext) throws JsonParseException {
         if (isResourceReference(context)) {
            int resourceId = resolveResourceId(context);
            return resourceId == 0 ? null : resources.getString(resourceId);
         } else {
            return context.getAsString();
         }
      }
   }

   /**
    * For a reference, this returns the resource id itself, not the resource's content, which suits
    * fields such as image resources. For example, "R.drawable.icon" gives the id of that drawable,
    * or 0 if it cannot be found. A non-reference value is read as an int.
    */
   public class IntegerDeserializer implements JsonDeserializer<Integer> {

      @Override
      public Integer deserialize(JsonElement context, Type dataListType,
                       JsonDeserializationContext deserializationContext) throws JsonParseException {
         if (isResourceReference(context)) {
            return Integer.valueOf(resolveResourceId(context));
         } else {
            return Integer.valueOf(context.getAsInt());
         }
      }
   }


   /**
    * Logs a close failure instead of throwing it, so a close error in a finally block cannot
    * replace the parse result or its exception.
    */
   private static void closeQuietly(InputStream stream) {
      try {
         stream.close();
      } catch (IOException e) {
         LOG.warn("Unable to close resource stream", e);
      }
   }

   // Values of the form "R.<type>.<name>" refer to Android resources
   private boolean isResourceReference(JsonElement context) {
      final String resourceIdString = context.getAsString();
      // The dot is escaped because split takes a regex, where an unescaped dot would match any
      // character. split also drops trailing empty parts, so "R.string." has two parts and is read
      // as a literal.
      String[] parts = resourceIdString.split("\\.");
      return parts.length == 3 && parts[0].equals("R");
   }

   private int resolveResourceId(JsonElement context) {
      final String resourceIdString = context.getAsString();
      String[] parts = resourceIdString.split("\\.");

      // getIdentifier takes name, type and package in that order, so parts[2] is the name and
      // parts[1] is the type. It returns 0 when nothing matches.
      final int resourceId = resources.getIdentifier(parts[2], parts[1], application.getPackageName());
      if (resourceId == 0) {
         LOG.warn("Unable to find resource: {}", resourceIdString);
      }
      return resourceId;
   }


   /**
    * Matching is by substring, so any model string that merely contains one of the listed
    * cartridge names maps to that name. Any other string is returned as given.
    */
   public final String normalizeModel(String deviceModel) {
      for (String cartridgeModel : CARTRIDGE_MODELS) {
         if (deviceModel.contains(cartridgeModel)) {
            return cartridgeModel;
         }
      }

      return deviceModel;
   }


   public int getMediumImageRes(String model) {
      DeviceHelp deviceHelp = helpByModel.get(normalizeModel(model));
      // 0 stands for "no image" here, since Android never assigns 0 as a valid resource id.
      return deviceHelp == null ? 0 : deviceHelp.mediumImageRes;
   }

   public int getSmallImageRes(String model) {
      DeviceHelp deviceHelp = helpByModel.get(normalizeModel(model));
      return deviceHelp == null ? 0 : deviceHelp.smallImageRes;
   }

}
