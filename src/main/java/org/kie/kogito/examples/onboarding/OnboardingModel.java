/*
 * Bean view of the onboarding process variables. Each annotated field has the name of a variable
 * declared in OnboardingProcess.process() and the same JSON key, so the posted body, the running
 * instance and the answers line up field by field. The resource takes this bean as the request
 * body and answers it from variables(), which is why the test finds id, manager, department and
 * payroll in the JSON.
 */
package org.kie.kogito.examples.onboarding;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;

import org.kie.kogito.MapInput;
import org.kie.kogito.MapInputId;
import org.kie.kogito.MapOutput;
import org.kie.kogito.Model;
import org.kie.kogito.codegen.VariableInfo;

/**
 * Holds the onboarding state. The caller posts the employee; the two sub-processes fill in manager,
 * department and payroll.
 */
public class OnboardingModel implements Model, MapInput, MapInputId, MapOutput {

    /**
     * id has none of the variable annotations the other fields carry.
     */
    private String id;

    @VariableInfo(tags = "")
    @JsonProperty("employee")
    @Valid
    private org.kie.kogito.examples.onboarding.Employee employee;
    @VariableInfo(tags = "")
    @JsonProperty("manager")
    @Valid
    private String manager;
    @VariableInfo(tags = "")
    @JsonProperty("department")
    @Valid
    private String department;
    @VariableInfo(tags = "")
    @JsonProperty("payroll")
    @Valid
    private org.kie.kogito.examples.onboarding.Payroll payroll;

    /**
     * The test reads the instance id back from this field in the JSON the resource answers.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public org.kie.kogito.examples.onboarding.Employee getEmployee() {
        return employee;
    }

    public void setEmployee(org.kie.kogito.examples.onboarding.Employee employee) {
        this.employee = employee;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public org.kie.kogito.examples.onboarding.Payroll getPayroll() {
        return payroll;
    }

    public void setPayroll(org.kie.kogito.examples.onboarding.Payroll payroll) {
        this.payroll = payroll;
    }
}
