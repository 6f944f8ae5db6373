/*
 * Represents an agency user, with name and badge attributes on top of the inherited id and type,
 * and converts it to and from the string maps exchanged with Flutter. fromFlutterResponse checks
 * all four keys and passes them to fromParams, which fills a fresh instance through private
 * setters. toFlutterMap writes the same four keys back. The badge, initials and full-name getters
 * tolerate missing values, and ordering compares last names.
 */
package com.ixlevik.axon.devicemanager.model;

import java.util.HashMap;
import java.util.Map;

public class User extends Relationship implements Comparable<User> {
	public final static String TYPE = "user";
	
	public Attributes attributes;
	
	public class Attributes {
		public String firstName;
		public String lastName;
		public String badgeNumber;
	}

	public User() {
		super();
		// Tags the inherited type field so this object identifies as a user.
		type = TYPE;
		this.attributes = new Attributes();
	}

	public static User fromFlutterResponse(Map<String, String> args) {
		String userId = args.get("id");
		String firstName = args.get("firstName");
		String lastName = args.get("lastName");
		String badgeNumber = args.get("badgeNumber");

		// Any missing key rejects the whole map with null rather than returning a partly filled
		// user; empty strings still pass.
		if (userId == null || firstName == null || lastName == null || badgeNumber == null) {
			return null;
		}
		return User.fromParams(userId, firstName, lastName, badgeNumber);
	}

	public static User fromParams(String userId, String firstName, String lastName, String badgeNumber) {
		User user = new User();
		user.setGuid(userId);
		user.setFirstName(firstName);
		user.setLastName(lastName);
		user.setBadgeId(badgeNumber);
		return user;
	}

	private void setGuid(String guid) {
		this.id = guid;
	}

	private void setFirstName(String firstName) {
		this.attributes.firstName = firstName;
	}

	private void setLastName(String lastName) {
		this.attributes.lastName = lastName;
	}

	private void setBadgeId(String badgeId) {
		attributes.badgeNumber = badgeId;
	}

	public String getGuid() {
		return id;
	}

	public String getFirstName() {
		return attributes.firstName;
	}

	public String getLastName() {
		return attributes.lastName;
	}

	public String getBadgeId() {
		// A null badge becomes an empty string, so toFlutterMap and toString never carry null for
		// it.
		String retval = attributes.badgeNumber;
		if (retval == null) retval = "";
		return retval;
	}

	public String getInitials() {
	    StringBuilder sb = new StringBuilder();

		// For first name "ann" and last name "lee" this yields "AL"; a null or empty name adds
		// nothing, so the result may be one letter or empty.
		if (attributes.firstName != null && attributes.firstName.length() > 0) 
		    sb.append(attributes.firstName.toUpperCase().charAt(0)); 
		
		if (attributes.lastName != null && attributes.lastName.length() > 0)
		    sb.append(attributes.lastName.toUpperCase().charAt(0));
		
		return sb.toString();
	}
	
	public String getFullName() {
		return this.toString();
	}

  public Map<String,String> toFlutterMap() {
	    Map<String, String> returnMap = new HashMap<>();
	    returnMap.put("id", this.id);
	    returnMap.put("firstName", getFirstName());
	    returnMap.put("lastName", getLastName());
	    returnMap.put("badgeNumber", getBadgeId());
	    return returnMap;
  }

  @Override
  public String toString() {
		// Produces "Last, First (Badge)", e.g. "Lee, Ann (42)"; String.format prints a null name
		// as "null", and any exception leaves the empty string.
		String retval = "";
        try {
            retval = String.format("%s, %s (%s)", getLastName(), getFirstName(), getBadgeId());
        } catch (Exception ignore) {
        }
        return retval;
    }
	
	@Override
	public int compareTo(User o) {
		// Orders by last name ignoring case, so "lee" and "Lee" compare equal; both users need a
		// non-null last name.
		return getLastName().compareToIgnoreCase(o.getLastName());
	}
}
