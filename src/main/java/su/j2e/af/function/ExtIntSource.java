/*
 * Sends an int and extra arguments to each ExtIntConsumer registered through add.
 */
package su.j2e.af.function;

import java.util.Collection;
import java.util.HashSet;

public class ExtIntSource {
	/**
	 * Held in a HashSet, so adding an equal consumer again returns false and delivery order is
	 * unspecified.
	 */
	private Collection<ExtIntConsumer> mConsumers = new HashSet<>();

	public boolean add(ExtIntConsumer consumer) {
		return mConsumers.add(consumer);
	}

	public boolean remove(ExtIntConsumer consumer) {
		return mConsumers.remove(consumer);
	}

	public void acceptAll(int data, Object... extData) {
		for (ExtIntConsumer consumer : mConsumers) {
			consumer.accept(data, extData);
		}
	}
}
