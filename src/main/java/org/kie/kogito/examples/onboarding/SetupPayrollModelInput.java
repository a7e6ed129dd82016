/*
 * Carries the values a caller supplies to start onboarding.setupPayroll, as marked by
 * @ProcessInput: the same five variables as SetupPayrollModel, but no id. toModel() turns it into
 * a SetupPayrollModel whose id stays null until setId is called.
 */
package org.kie.kogito.examples.onboarding;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;

import org.kie.kogito.MapInput;
import org.kie.kogito.MapInputId;
import org.kie.kogito.MapOutput;
import org.kie.kogito.MappableToModel;
import org.kie.kogito.Model;
import org.kie.kogito.ProcessInput;
import org.kie.kogito.codegen.VariableInfo;

@ProcessInput(processName = "onboarding.setupPayroll")
public class SetupPayrollModelInput implements Model, MapInput, MapInputId, MapOutput, MappableToModel<org.kie.kogito.examples.onboarding.SetupPayrollModel>{

    /**
     * Jackson reads and writes this under "taxRate"; a payload without that key leaves it null,
     * because the type is the boxed Double.
     */
    @VariableInfo(tags = "")
    @JsonProperty("taxRate")
    @Valid

    private Double taxRate;
    /**
     * Boxed Integer, so an absent vacationDays stays null rather than becoming 0.
     */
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
    @VariableInfo(tags ="")
    @JsonProperty("paymentDate")
    @Valid

    private java.util.Date paymentDate;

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
     * Copies the five variables into a new SetupPayrollModel and leaves its id null, because this
     * class has no id to copy. Referenced objects are shared, not cloned.
     */
    @Override
    public org.kie.kogito.examples.onboarding.SetupPayrollModel toModel() {
        org.kie.kogito.examples.onboarding.SetupPayrollModel result = new org.kie.kogito.examples.onboarding.SetupPayrollModel();

        result.setTaxRate(getTaxRate());
        result.setVacationDays(getVacationDays());
        result.setPayroll(getPayroll());
        result.setEmployee(getEmployee());
        result.setPaymentDate(getPaymentDate());

        return result;
    }
}
