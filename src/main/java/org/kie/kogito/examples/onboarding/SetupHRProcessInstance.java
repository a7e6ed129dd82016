/*
 * Represents one instance of the setupHR process over a SetupHRModel, passing each constructor
 * variant unchanged to AbstractProcessInstance. SetupHRProcess chooses the variant: with or
 * without a business key, with a correlation, or around an existing WorkflowProcessInstance with
 * or without a runtime. bind and unbind move values between the model and the base class's
 * variable map.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Map;

import org.kie.api.runtime.process.ProcessRuntime;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.process.impl.AbstractProcessInstance;

public class SetupHRProcessInstance extends AbstractProcessInstance<SetupHRModel> {

    public SetupHRProcessInstance(SetupHRProcess process, SetupHRModel value, ProcessRuntime processRuntime) {
        super(process, value, processRuntime);
    }

    public SetupHRProcessInstance(SetupHRProcess process, SetupHRModel value, String businessKey, ProcessRuntime processRuntime) {
        super(process, value, businessKey, processRuntime);
    }

    public SetupHRProcessInstance(SetupHRProcess process, SetupHRModel value, ProcessRuntime processRuntime, org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
        super(process, value, processRuntime, wpi);
    }

    public SetupHRProcessInstance(SetupHRProcess process, SetupHRModel value, org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
        super(process, value, wpi);
    }

    public SetupHRProcessInstance(SetupHRProcess process, SetupHRModel value, String businessKey, ProcessRuntime processRuntime, CompositeCorrelation correlation) {
        super(process, value, businessKey, processRuntime, correlation);
    }


    /**
     * Returns a new empty HashMap for a null model, so the base class still receives a map here.
     */
    @Override
    protected Map<String, Object> bind(SetupHRModel variables) {
        if (null != variables) {
            return variables.toMap();
        }
        return new java.util.HashMap<>();
    }

    /**
     * Passes id() and the map to the model's fromMap; a null model throws NullPointerException,
     * since it is used without a check.
     */
    @Override
    protected void unbind(SetupHRModel variables, Map<String, Object> vmap) {
        variables.fromMap(id(), vmap);
    }

}
