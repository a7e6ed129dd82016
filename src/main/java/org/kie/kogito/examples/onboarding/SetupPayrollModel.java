/*
 * Holds the setupPayroll variables (tax rate, vacation days, payroll, employee and payment date)
 * plus an id, with a Jackson name and bean validation on each variable.
 * SetupPayrollModelInput.toModel() builds one without an id. toModel() here turns it into a
 * SetupPayrollModelOutput carrying the same id and values, and SetupPayrollModelOutput.toModel()
 * converts back.
 */
package org.kie.kogito.examples.onboarding;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;

import org.kie.kogito.MapInput;
import org.kie.kogito.MapInputId;
import org.kie.kogito.MapOutput;
import org.kie.kogito.MappableToModel;
import org.kie.kogito.Model;
import org.kie.kogito.codegen.VariableInfo;

public class SetupPayrollModel implements Model, MapInput, MapInputId, MapOutput, MappableToModel<org.kie.kogito.examples.onboarding.SetupPayrollModelOutput>{

    /**
     * Unlike the five variables below, the id has no Jackson, validation or VariableInfo
     * annotation; toModel copies it to the output.
     */
    private String id;

    @VariableInfo(tags = "")
    @JsonProperty("taxRate")
    @Valid
    private Double taxRate;
    @VariableInfo(tags ="")
    @JsonProperty("vacationDays")
    @Valid
    private Integer vacationDays;
    @VariableInfo(tags ="")
    @JsonProperty("payroll")
    @Valid
    private org.kie.kogito.examples.onboarding.Payroll payroll;
    @VariableInfo(tags ="")
    @JsonProperty("employee")
    @Valid
    private org.kie.kogito.examples.onboarding.Employee employee;
    /**
     * The getter and setter pass the same mutable Date object, so a change to it shows in every
     * model that shares it, including ones built by toModel.
     */
    @VariableInfo(tags ="")
    @JsonProperty("paymentDate")
    @Valid
    private java.util.Date paymentDate;

    public void setId(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }
    
    public Integer getVacationDays() {
        return vacationDays;
    }

    public void setVacationDays(Integer vacationDays) {
        this.vacationDays = vacationDays;
    }
    
    public org.kie.kogito.examples.onboarding.Payroll getPayroll() {
        return payroll;
    }

    public void setPayroll(org.kie.kogito.examples.onboarding.Payroll payroll) {
        this.payroll = payroll;
    }
    
    public org.kie.kogito.examples.onboarding.Employee getEmployee() {
        return employee;
    }

    public void setEmployee(org.kie.kogito.examples.onboarding.Employee employee) {
        this.employee = employee;
    }
    
    public java.util.Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(java.util.Date paymentDate) {
        this.paymentDate = paymentDate;
    }


    /**
     * Copies all six fields, id included, into a new SetupPayrollModelOutput. payroll, employee
     * and paymentDate are shared references, not copies, so both models see later changes to those
     * objects.
     */
    @Override
    public org.kie.kogito.examples.onboarding.SetupPayrollModelOutput toModel() {
        org.kie.kogito.examples.onboarding.SetupPayrollModelOutput result = new org.kie.kogito.examples.onboarding.SetupPayrollModelOutput();

        result.setId(getId());
        result.setTaxRate(getTaxRate());
        result.setVacationDays(getVacationDays());
        result.setPayroll(getPayroll());
        result.setEmployee(getEmployee());
        result.setPaymentDate(getPaymentDate());

        return result;
    }
}
