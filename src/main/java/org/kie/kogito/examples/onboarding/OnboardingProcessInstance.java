/*
 * Wraps an OnboardingModel as a process instance and passes each constructor variant unchanged to
 * AbstractProcessInstance. The variants differ only in whether a business key, a runtime, a
 * correlation or an existing WorkflowProcessInstance is supplied. bind and unbind convert between
 * the model and the variable map the base class works with.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Map;

import org.kie.api.runtime.process.ProcessRuntime;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.process.impl.AbstractProcessInstance;

public class OnboardingProcessInstance extends AbstractProcessInstance<OnboardingModel> {

    public OnboardingProcessInstance(OnboardingProcess process, OnboardingModel value, ProcessRuntime processRuntime) {
        super(process, value, processRuntime);
    }

    public OnboardingProcessInstance(OnboardingProcess process, OnboardingModel value, String businessKey, ProcessRuntime processRuntime) {
        super(process, value, businessKey, processRuntime);
    }

    /**
     * Both WorkflowProcessInstance variants pass it on unchanged; this one also takes a
     * ProcessRuntime and the next one does not.
     */
    public OnboardingProcessInstance(OnboardingProcess process, OnboardingModel value, ProcessRuntime processRuntime, org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
        super(process, value, processRuntime, wpi);
    }

    public OnboardingProcessInstance(OnboardingProcess process, OnboardingModel value, org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
        super(process, value, wpi);
    }

    public OnboardingProcessInstance(OnboardingProcess process, OnboardingModel value, String businessKey, ProcessRuntime processRuntime, CompositeCorrelation correlation) {
        super(process, value, businessKey, processRuntime, correlation);
    }


    /**
     * A null model yields a new empty HashMap rather than null, so the base class still receives a
     * map.
     */
    @Override
    protected Map<String, Object> bind(OnboardingModel variables) {
        if (null != variables) {
            return variables.toMap();
        }
        return new java.util.HashMap<>();
    }

    /**
     * Passes the instance id from id() and the variable map to the model's fromMap; variables must
     * be non-null, since it is used without a check.
     */
    @Override
    protected void unbind(OnboardingModel variables, Map<String, Object> vmap) {
        variables.fromMap(id(), vmap);
    }

}
