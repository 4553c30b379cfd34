package com.fr.stable.fun.impl;

import com.fr.stable.fun.Service;

// Host stand-in.
public abstract class NoSessionIDService implements Service {
}
