package org.kie.kogito.app;

import java.util.Arrays;
import java.util.Collection;

import org.kie.kogito.Model;
import org.kie.kogito.process.Process;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Every process bean is named after its process id, so a process is found by asking for the bean
 * of that name. The beans are looked up on demand because each of them needs the Application that
 * holds this registry.
 */
@Component
public class Processes implements org.kie.kogito.process.Processes {

    private final ListableBeanFactory beans;

    @Autowired
    public Processes(ListableBeanFactory beans) {
        this.beans = beans;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Process<? extends Model> processById(String processId) {
        // An unknown id yields null.
        return beans.containsBean(processId) ? beans.getBean(processId, Process.class) : null;
    }

    @Override
    public Collection<String> processIds() {
        return Arrays.asList(beans.getBeanNamesForType(Process.class));
    }

}
