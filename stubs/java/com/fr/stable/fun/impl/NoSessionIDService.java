package com.fr.stable.fun.impl;

import com.fr.stable.fun.Service;

// Host stand-in: a service that needs no report session ID.
public abstract class NoSessionIDService implements Service {
}
