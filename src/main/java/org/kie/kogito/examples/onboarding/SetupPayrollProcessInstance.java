/*
 * Holds one payroll-setup instance together with its SetupPayrollModel. The constructors mirror
 * the createInstance paths of SetupPayrollProcess: a new start, with a business key, with a
 * correlation, or wrapping an existing WorkflowProcessInstance with or without a runtime.
 */
package org.kie.kogito.examples.onboarding;

import java.util.HashMap;
import java.util.Map;

import org.kie.api.runtime.process.ProcessRuntime;
import org.kie.api.runtime.process.WorkflowProcessInstance;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.process.impl.AbstractProcessInstance;

public class SetupPayrollProcessInstance extends AbstractProcessInstance<SetupPayrollModel> {

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, ProcessRuntime processRuntime) {
        super(process, value, processRuntime);
    }

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, String businessKey, ProcessRuntime processRuntime) {
        super(process, value, businessKey, processRuntime);
    }

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, ProcessRuntime processRuntime, WorkflowProcessInstance wpi) {
        super(process, value, processRuntime, wpi);
    }

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, WorkflowProcessInstance wpi) {
        super(process, value, wpi);
    }

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, String businessKey, ProcessRuntime processRuntime, CompositeCorrelation correlation) {
        super(process, value, businessKey, processRuntime, correlation);
    }

    @Override
    protected Map<String, Object> bind(SetupPayrollModel variables) {
        // A null model yields an empty map, so the instance starts with no variables set;
        // otherwise the model's own toMap supplies them.
        if (null != variables) {
            return variables.toMap();
        } else {
            return new HashMap<>();
        }
    }

    @Override
    protected void unbind(SetupPayrollModel variables, Map<String, Object> vmap) {
        // There is no null check here, unlike bind. The model is refilled from vmap, and the
        // instance's id() is passed along with the values.
        variables.fromMap(id(), vmap);
    }
}
