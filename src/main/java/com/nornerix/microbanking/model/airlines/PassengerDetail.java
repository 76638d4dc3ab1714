/*
 * Carries the names and contact details of the people travelling; NetworkService.issueTicket sends
 * it as the JSON body, so Gson writes the fields under the keys adults, children, mobile and
 * email.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/** One name per adult and per child, and the contact mobile and email. */
@Parcel
public class PassengerDetail {
    List<String> adults;
    List<String> children;
    String mobile;
    String email;

    public PassengerDetail() {
    }

    public PassengerDetail(List<String> adults, List<String> children, String mobile, String email) {
        this.adults = adults;
        this.children = children;
        this.mobile = mobile;
        this.email = email;
    }

    public List<String> getAdults() { return adults; }

    public List<String> getChildren() { return children; }

    public String getMobile() { return mobile; }

    public String getEmail() { return email; }
}
