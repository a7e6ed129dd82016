package org.kie.kogito.examples.onboarding;

import java.util.Date;

/**
 * Built by the payroll setup script node from the three decision outputs. paymentDate stays null
 * for an employee outside the US.
 */
public class Payroll {

    private Integer vacationDays;
    private Double taxRate;
    private Date paymentDate;

    public Payroll() {
    }

    public Payroll(Integer vacationDays, Double taxRate, Date paymentDate) {
        this.vacationDays = vacationDays;
        this.taxRate = taxRate;
        this.paymentDate = paymentDate;
    }

    public Integer getVacationDays() {
        return vacationDays;
    }

    public void setVacationDays(Integer vacationDays) {
        this.vacationDays = vacationDays;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }
}
