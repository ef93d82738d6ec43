package com.b.net;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

	/**
	 * Sets the number of threads to keep in the pool, even if they are idle.
	 */
	private static int corePoolSize = 2;
	/**
	 * Sets the maximum number of threads to allow in the pool.
	 */
	private static int maximumPoolSize = 20;
	/**
	 * Sets the maximum time that excess idle threads will wait for new tasks before terminating.
	 */
	private static int keepAliveTime = 10 * 1000;
	/**
	 * Sets the queue to use for holding tasks before they are executed. This queue will hold only the Runnable tasks submitted by the execute method.
	 */
	private static BlockingQueue workQueue = new ArrayBlockingQueue(10);

	private static ThreadFactory threadFactory = new NamedThreadFactory();

	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);

	public static void execute(Runnable command) {
		executor.execute(command);
	}
}
