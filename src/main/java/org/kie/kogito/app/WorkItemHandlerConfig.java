package org.kie.kogito.app;

import org.kie.kogito.examples.onboarding.DecisionTaskWorkItemHandler;
import org.kie.kogito.process.impl.DefaultWorkItemHandlerConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The default config already holds the human task handler. The decision handler serves every work
 * name whose node asks a decision service.
 */
@Component
public class WorkItemHandlerConfig extends DefaultWorkItemHandlerConfig {

    @Autowired
    public WorkItemHandlerConfig(DecisionTaskWorkItemHandler decisionTaskWorkItemHandler) {
        register("AssignDepartmentAndManager", decisionTaskWorkItemHandler);
        register("CalculateVacationDays", decisionTaskWorkItemHandler);
        register("CalculateTaxRate", decisionTaskWorkItemHandler);
        register("CalculatePaymentDate", decisionTaskWorkItemHandler);
    }

}
