/*
 * Mirrors SetupPayrollModel field for field, id included, as the type that
 * SetupPayrollModel.toModel() produces. toModel() maps it back into a SetupPayrollModel, so a
 * round trip through both classes keeps the id and every value.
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

public class SetupPayrollModelOutput implements Model, MapInput, MapInputId, MapOutput, MappableToModel<org.kie.kogito.examples.onboarding.SetupPayrollModel>{

    /**
     * Unlike SetupPayrollModelInput, this class has an id; SetupPayrollModel.toModel() fills it
     * from the model's own id.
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
     * Holds the same Date instance as the model it was copied from, since setters assign the
     * reference directly.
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
     * Copies all six fields into a new SetupPayrollModel. Together with
     * SetupPayrollModel.toModel() this gives a round trip that keeps the id, and payroll, employee
     * and paymentDate stay the same objects throughout.
     */
    @Override
    public org.kie.kogito.examples.onboarding.SetupPayrollModel toModel() {
        org.kie.kogito.examples.onboarding.SetupPayrollModel result = new org.kie.kogito.examples.onboarding.SetupPayrollModel();

        result.setId(getId());
        result.setTaxRate(getTaxRate());
        result.setVacationDays(getVacationDays());
        result.setPayroll(getPayroll());
        result.setEmployee(getEmployee());
        result.setPaymentDate(getPaymentDate());

        return result;
    }
}
