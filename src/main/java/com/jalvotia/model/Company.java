/*
 * Describes a company record and lets Android carry it through a Parcel. The record holds contact
 * details, the posts held in the company and in a commerce, native place, industry, description,
 * license, an integer status, one nested Dynamic and a list of Contact entries. writeToParcel
 * writes the fields in a fixed sequence, and the Parcel constructor, invoked via CREATOR, reads
 * the same sequence back. That sequence puts license before userid, unlike the declaration order,
 * so the two methods must be edited together. The nested Dynamic and each Contact round-trip
 * through their own Parcelable implementations.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Company implements Parcelable {

    /**
     * id : 0
     * name : string
     * headphoto : string
     * contact : string
     * phone : string
     * commerce : string
     * companypost : 首席董事
     * commercepost : 首席董事
     * nativeplace : Beijing
     * industry : AI
     * description : string
     * userid : 0
     * dynamic : {"id":"string","content":"string","image":"string"}
     * contactlist : [{"title":"string","name":"string","phone":"string"}]
     */

    private String id;
    private String name;
    private String headphoto;
    private String contact;
    private String phone;
    private String commerce;
    private String companypost;
    private String commercepost;
    private String nativeplace;
    private String industry;
    private String description;
    /**
     * Stored as a string even though the schema sample above shows a number.
     */
    private String userid;
    private String license;
    private Dynamic dynamic;
    private List<Contact> contactlist;

    /**
     * The status field is declared just below these accessors. As an int, it defaults to 0 and is
     * the last value parcelled.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    /**
     * Leaves every reference null and status at 0.
     */
    public Company() {
    }

    /**
     * Keeps the Dynamic and list references passed in, without copying them or checking them for
     * null.
     */
    public Company(String id, String name, String headphoto, String contact, String phone, String commerce, String companypost, String commercepost, String nativeplace, String industry, String description, String userid, String license, Dynamic dynamic, List<Contact> contactlist, int status) {
        this.id = id;
        this.name = name;
        this.headphoto = headphoto;
        this.contact = contact;
        this.phone = phone;
        this.commerce = commerce;
        this.companypost = companypost;
        this.commercepost = commercepost;
        this.nativeplace = nativeplace;
        this.industry = industry;
        this.description = description;
        this.license = license;
        this.dynamic = dynamic;
        this.userid = userid;
        this.contactlist = contactlist;
        this.status = status;
    }

    /**
     * Reads eleven strings, then license and userid (swapped relative to the declarations,
     * matching writeToParcel). It then reads the Dynamic via its class loader, the contact list
     * via Contact.CREATOR and finally status. A null Dynamic or a null list comes back as null.
     */
    protected Company(Parcel in) {
        id = in.readString();
        name = in.readString();
        headphoto = in.readString();
        contact = in.readString();
        phone = in.readString();
        commerce = in.readString();
        companypost = in.readString();
        commercepost = in.readString();
        nativeplace = in.readString();
        industry = in.readString();
        description = in.readString();
        license = in.readString();
        userid = in.readString();
        dynamic = in.readParcelable(Dynamic.class.getClassLoader());
        contactlist = in.createTypedArrayList(Contact.CREATOR);
        status = in.readInt();
    }

    /**
     * Required by Android under this exact name to rebuild Company objects and arrays from a
     * Parcel; newArray yields null slots.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public String getCommerce() {
        return commerce;
    }

    public String getCommercepost() {
        return commercepost;
    }

    public String getCompanypost() {
        return companypost;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<Contact> getContactlist() {
        return contactlist;
    }

    public String getDescription() {
        return description;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }

    public void setCommercepost(String commercepost) {
        this.commercepost = commercepost;
    }

    public void setCompanypost(String companypost) {
        this.companypost = companypost;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactlist(List<Contact> contactlist) {
        this.contactlist = contactlist;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor depends on; keep license before userid
        // on both sides.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headphoto);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(commerce);
        dest.writeString(companypost);
        dest.writeString(commercepost);
        dest.writeString(nativeplace);
        dest.writeString(industry);
        dest.writeString(description);
        dest.writeString(license);
        dest.writeString(userid);
        // Writes the class name and then the Dynamic's own fields. A null Dynamic writes only a
        // null marker.
        dest.writeParcelable(dynamic, 0);
        // A null list becomes a length of -1 and is rebuilt as null.
        dest.writeTypedList(contactlist);
        dest.writeInt(status);
    }
}
