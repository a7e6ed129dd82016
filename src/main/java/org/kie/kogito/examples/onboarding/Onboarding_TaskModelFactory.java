/*
 * Maps a work item to its task model by node id: only "3" is recognized and goes to
 * Onboarding_3_TaskModel.from, and any other id raises IllegalArgumentException naming the work
 * item.
 */
package org.kie.kogito.examples.onboarding;

public class Onboarding_TaskModelFactory {


    public static org.kie.kogito.process.workitem.TaskModel from(org.kie.kogito.process.WorkItem workItem) {
        switch (workItem.getNodeId()) {
            case "3":
                return org.kie.kogito.examples.onboarding.Onboarding_3_TaskModel.from(workItem);

            default:
                    throw new IllegalArgumentException("Invalid task name for work item " + workItem);
            }
    }
}
