/*
 * A plain mutable bean with a no-arg constructor and a getter and setter for each field, so
 * Jackson can build it from the request JSON and write it back. The onboarding process keeps the
 * object as its employee variable, and both sub-process bindings pass that same reference on.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Date;

/**
 * The employee being onboarded. It is posted by the caller and handed as is to every decision
 * service.
 */
public class Employee {

    private String firstName;
    private String lastName;
    private String personalId;
    /**
     * Stored as java.util.Date; the test sets it to midnight UTC.
     */
    private Date birthDate;
    private Address address;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
