package com.rennolin.capsule.core.events
