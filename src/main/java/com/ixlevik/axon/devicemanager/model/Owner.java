/*
 * Holds a user or an agency as an owner; the private constructor and two factories set one of them
 * and leave the other null.
 */
package com.ixlevik.axon.devicemanager.model;

public class Owner {

    public Agency agency;
    public User user;

    private Owner(User user, Agency agency){
        this.user = user;
        this.agency = agency;
    }

    public static Owner fromAgency(Agency agency){
        return new Owner(null,agency);
    }
    public static Owner fromUser(User user){
        return new Owner(user,null);
    }

    public Relationship getOwner(){
        // Prefers the user, so a value made by fromAgency returns the agency.
        return isUser() ? user : agency;
    }

    public boolean isAgency(){
        return agency != null;
    }

    public boolean isUser(){
        return user != null;
    }
}
