/*
 * Bean view of the setupHR process variables, built by node 2 of the onboarding process. bind
 * fills only employee, and unbind copies manager and department back into the parent, so those two
 * fields are null until the child completes. The test also creates the bean directly and expects
 * both fields to be set for a US employee.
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
 * Holds the setupHR state: the employee goes in, manager and department come back from the HR
 * decision.
 */
public class SetupHRModel implements Model, MapInput, MapInputId, MapOutput {

    /**
     * id has none of the variable annotations the other fields carry.
     */
    private String id;

    @VariableInfo(tags = "")
    @JsonProperty("employee")
    @Valid
    private org.kie.kogito.examples.onboarding.Employee employee;
    /**
     * Read by unbind after the child completes; a null here overwrites the parent's manager.
     */
    @VariableInfo(tags = "")
    @JsonProperty("manager")
    @Valid
    private String manager;
    @VariableInfo(tags = "")
    @JsonProperty("department")
    @Valid
    private String department;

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
}
