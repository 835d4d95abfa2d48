/*
 * Describes a commerce organisation record and makes it Parcelable so Android can hand it between
 * components. The record holds names, contact people and their phone numbers, a company name and
 * count, a license string, an integer status, one nested Dynamic and a list of Contact entries.
 * writeToParcel serialises strings, two ints, a nested Parcelable and a typed list in one fixed
 * sequence. The Parcel constructor, reached through CREATOR, reads that exact sequence back. The
 * nested Dynamic round-trips through its own writeToParcel and CREATOR, and each contact through
 * Contact.CREATOR, so both types must stay Parcelable for this record to survive a Parcel.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Commerce implements Parcelable{

    /**
     * id : 0
     * userid : 0
     * name : string
     * headphoto : string
     * email : string
     * address : string
     * president : string
     * presidentphone : string
     * secretary : string
     * secretaryphone : string
     * business : string
     * businessphone : string
     * company : string
     * companycount : 0
     * dynamic : {"id":"string","content":"string","image":"string"}
     * contactlist : [{"title":"string","name":"string","phone":"string"}]
     */

    private String id;
    /**
     * Ids are kept as strings even where the sample schema above shows a number, so no numeric
     * parsing happens in this class.
     */
    private String userid;
    private String name;
    private String headphoto;
    private String email;
    private String address;
    private String president;
    private String presidentphone;
    private String secretary;
    private String secretaryphone;
    private String business;
    private String businessphone;
    private String company;
    /**
     * A primitive int, so it defaults to 0 rather than null and travels through writeInt/readInt.
     */
    private int companycount;
    /**
     * A nested Parcelable that may be null; writeParcelable then records a null marker and
     * readParcelable returns null.
     */
    private Dynamic dynamic;
    private String license;
    /**
     * The getter hands out this same list reference, so changes made through it alter this object.
     */
    private List<Contact> contactlist;

    /**
     * An integer status that is not listed in the schema comment above; it is the last value
     * written to and read from the Parcel.
     */
    private int status;

    /**
     * Leaves all references null and both ints at 0.
     */
    public Commerce() {
    }

    /**
     * Stores the list and Dynamic references exactly as passed, without copying them or checking
     * them for null.
     */
    public Commerce(String id, String userid, String name, String headphoto, String email, String address, String president, String presidentphone, String secretary, String secretaryphone, String business, String businessphone, String company, int companycount, Dynamic dynamic, String license, List<Contact> contactlist, int status) {
        this.id = id;
        this.userid = userid;
        this.name = name;
        this.headphoto = headphoto;
        this.email = email;
        this.address = address;
        this.president = president;
        this.presidentphone = presidentphone;
        this.secretary = secretary;
        this.secretaryphone = secretaryphone;
        this.business = business;
        this.businessphone = businessphone;
        this.company = company;
        this.companycount = companycount;
        this.dynamic = dynamic;
        this.license = license;
        this.contactlist = contactlist;
        this.status = status;
    }

    /**
     * Reads thirteen strings, then companycount as an int, the Dynamic, license, the contact list
     * and finally status, mirroring writeToParcel. Passing Dynamic's class loader lets
     * readParcelable resolve the class name written before the nested object.
     */
    protected Commerce(Parcel in) {
        id = in.readString();
        userid = in.readString();
        name = in.readString();
        headphoto = in.readString();
        email = in.readString();
        address = in.readString();
        president = in.readString();
        presidentphone = in.readString();
        secretary = in.readString();
        secretaryphone = in.readString();
        business = in.readString();
        businessphone = in.readString();
        company = in.readString();
        companycount = in.readInt();
        dynamic = in.readParcelable(Dynamic.class.getClassLoader());
        license = in.readString();
        // Rebuilds each element through Contact.CREATOR. A list written as null comes back as
        // null, not as an empty list.
        contactlist = in.createTypedArrayList(Contact.CREATOR);
        status = in.readInt();
    }

    /**
     * The framework entry point for unparcelling. createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Commerce> CREATOR = new Creator<Commerce>() {
        @Override
        public Commerce createFromParcel(Parcel in) {
            return new Commerce(in);
        }

        @Override
        public Commerce[] newArray(int size) {
            return new Commerce[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getBusiness() {
        return business;
    }

    public String getBusinessphone() {
        return businessphone;
    }

    public String getCompany() {
        return company;
    }

    public int getCompanycount() {
        return companycount;
    }

    public List<Contact> getContactlist() {
        return contactlist;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public String getPresident() {
        return president;
    }

    public String getPresidentphone() {
        return presidentphone;
    }

    public String getSecretary() {
        return secretary;
    }

    public String getSecretaryphone() {
        return secretaryphone;
    }

    public String getUserid() {
        return userid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessphone(String businessphone) {
        this.businessphone = businessphone;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanycount(int companycount) {
        this.companycount = companycount;
    }

    public void setContactlist(List<Contact> contactlist) {
        this.contactlist = contactlist;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresident(String president) {
        this.president = president;
    }

    public void setPresidentphone(String presidentphone) {
        this.presidentphone = presidentphone;
    }

    public void setSecretary(String secretary) {
        this.secretary = secretary;
    }

    public void setSecretaryphone(String secretaryphone) {
        this.secretaryphone = secretaryphone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be mirrored in the Parcel constructor. Otherwise values
        // land in the wrong fields, or an int is read from bytes that were written as a string.
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(name);
        dest.writeString(headphoto);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(president);
        dest.writeString(presidentphone);
        dest.writeString(secretary);
        dest.writeString(secretaryphone);
        dest.writeString(business);
        dest.writeString(businessphone);
        dest.writeString(company);
        dest.writeInt(companycount);
        // Flag 0 requests no special write behaviour. The nested object writes its own fields
        // after its class name, which readParcelable uses to find Dynamic's CREATOR.
        dest.writeParcelable(dynamic, 0);
        dest.writeString(license);
        // A null list is written as a length of -1 and read back as null; otherwise each Contact
        // writes itself through its own writeToParcel.
        dest.writeTypedList(contactlist);
        dest.writeInt(status);
    }
}
