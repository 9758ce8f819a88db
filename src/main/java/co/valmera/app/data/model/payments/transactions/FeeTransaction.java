package co.valmera.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.SerializedName;

/**
 * One instalment of a student's fee: its name and number, the amount after discount with the tax
 * that applies to it, when it is due, whether it is active and whether it may be paid through EMI.
 * isSelected is the list's selection state, never sent by the server. Once paid it carries how
 * and when it was paid and its receipt. It is handed to the pay and record-payment screens as a
 * Parcelable.
 */
public class FeeTransaction implements Parcelable {
    /** The instalment's id. */
    @SerializedName("id")
    private int id;
    /** The fee record the instalment belongs to. */
    @SerializedName("userFeeId")
    private int userFeeId;
    @SerializedName("transactionName")
    private String transactionName;
    @SerializedName("student")
    private NameId student;
    @SerializedName("discountedAmount")
    private double discountedAmount;
    /** AppConstants.TaxType value. */
    @SerializedName("taxType")
    private int taxType;
    /** Percent. */
    @SerializedName("taxValue")
    private float taxValue;
    @SerializedName("instalmentNumber")
    private int instalmentNumber;
    /** YesNo value. */
    @SerializedName("isActive")
    private int isActive;
    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC. */
    @SerializedName("dueDate")
    private String dueDate;
    /** YesNo value. */
    @SerializedName("ezEMIActive")
    private int ezEMIActive;

    /** YesNo value. */
    @SerializedName("isPaid")
    private int isPaid;
    @SerializedName("paymentMode")
    private String paymentMode;
    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC. */
    @SerializedName("receiptDate")
    private String receiptDate;
    @SerializedName("receiptUrl")
    private String receiptUrl;
    @SerializedName("remarks")
    private String remarks;

    private transient boolean isSelected;

    public FeeTransaction() {
    }

    protected FeeTransaction(Parcel in) {
        id = in.readInt();
        userFeeId = in.readInt();
        transactionName = in.readString();
        student = in.readParcelable(NameId.class.getClassLoader());
        discountedAmount = in.readDouble();
        taxType = in.readInt();
        taxValue = in.readFloat();
        instalmentNumber = in.readInt();
        isActive = in.readInt();
        dueDate = in.readString();
        ezEMIActive = in.readInt();
        isPaid = in.readInt();
        paymentMode = in.readString();
        receiptDate = in.readString();
        receiptUrl = in.readString();
        remarks = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userFeeId);
        dest.writeString(transactionName);
        dest.writeParcelable(student, flags);
        dest.writeDouble(discountedAmount);
        dest.writeInt(taxType);
        dest.writeFloat(taxValue);
        dest.writeInt(instalmentNumber);
        dest.writeInt(isActive);
        dest.writeString(dueDate);
        dest.writeInt(ezEMIActive);
        dest.writeInt(isPaid);
        dest.writeString(paymentMode);
        dest.writeString(receiptDate);
        dest.writeString(receiptUrl);
        dest.writeString(remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeTransaction> CREATOR = new Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserFeeId() {
        return userFeeId;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public NameId getStudent() {
        return student;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public float getTaxValue() {
        return taxValue;
    }

    public int getInstalmentNumber() {
        return instalmentNumber;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getEzEMIActive() {
        return ezEMIActive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
