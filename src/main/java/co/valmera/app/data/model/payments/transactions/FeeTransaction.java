package co.valmera.app.data.model.payments.transactions;

import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.SerializedName;

/**
 * One instalment of a student's fee: its name and number, the amount after discount with the tax
 * that applies to it, when it is due, whether it is active and whether it may be paid through EMI.
 * isSelected is the list's selection state, never sent by the server.
 */
public class FeeTransaction {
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

    private transient boolean isSelected;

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
